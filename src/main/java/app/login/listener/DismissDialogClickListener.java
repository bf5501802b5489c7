package app.login.listener;

import android.view.View;

/**
 * Click listener that dismisses the country picker dialog.
 */
public final class DismissDialogClickListener implements View.OnClickListener {
  /**
   * Dialog this listener closes; dismiss is the only action taken on click.
   */
  public final CountryPickerDialog dialog;

  public DismissDialogClickListener(CountryPickerDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View view) {
    dialog.dismiss();
  }
}
