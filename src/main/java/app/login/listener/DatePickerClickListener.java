/*
 * Holds a DatePickerDialog built elsewhere and shows that same dialog instance on every click of
 * the view this listener is set on.
 */
package app.login.listener;

import android.app.DatePickerDialog;
import android.view.View;

/**
 * Show DOB field date picker.
 */
public final class DatePickerClickListener implements View.OnClickListener {

  public final DatePickerDialog dialog;

  public DatePickerClickListener(DatePickerDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View view) {
    dialog.show();
  }
}
