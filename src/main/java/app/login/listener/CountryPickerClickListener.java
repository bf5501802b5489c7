package app.login.listener;

import android.view.View;

import com.cardeeo.chickensaladchick.R;
import com.google.android.material.textfield.TextInputLayout;
import com.obvefen.chickensaladchick.view.login.SignUpActivity;

public class CountryPickerClickListener extends DropdownChevronController {
    public final SignUpActivity activity;
    public CountryPickerClickListener(SignUpActivity activity,  TextInputLayout layout) {
        super(layout);
        this.activity = activity;
    }

  /**
   * Opens the list dialog with activity.countries as it currently stands, which may be the list
   * most recently loaded by CountryListObserver.
   */
  @Override
  public void onClick(View view) {
        SignUpActivity.showListDialog(activity, activity.countries, activity.getResources().getString(R.string.choose_country), activity.getString(R.string.search_country));
    }
}
