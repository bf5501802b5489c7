/*
 * Opens the store picker from the loaded store list. When no stores are loaded, it fetches them if
 * the device is online and shows the no-internet message otherwise.
 */
package app.login.listener;

import android.view.View;

import com.cardeeo.chickensaladchick.R;
import com.google.android.material.textfield.TextInputLayout;
import com.obvefen.chickensaladchick.view.login.SignUpActivity;

import app.ui.helper.AppUtils;

import java.util.ArrayList;

/**
 * Class to handle Store selection field click event.
 */
public class StorePickerClickListener extends DropdownChevronController {
  public final SignUpActivity activity;

  public StorePickerClickListener(SignUpActivity activity, TextInputLayout layout) {
    super(layout);
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {

    // An empty list is treated like a missing one, so it triggers another load rather than an
    // empty picker.
    if (activity.viewModel.getStoreList() != null && activity.viewModel.getStoreList().size() != 0) {
      activity.progressDialog.dismiss();
      // The dialog gets a copy of the list rather than the response's own list.
      ArrayList stores = new ArrayList<>(activity.viewModel.getStoreList());
        SignUpActivity.showListDialog(activity, stores, activity.getString(R.string.choose_store), activity.getString(R.string.search_csc_store));
    } else if (AppUtils.isNetworkConnected(activity)) {
      // The progress dialog shown here is dismissed on a later click once stores have loaded, as
      // in the branch above.
      activity.progressDialog.show();
      activity.viewModel.loadStores().observe(activity, activity.storeCallback);
    } else activity.showNoInternet(true, true);
  }
}
