/*
 * Puts the picked date into the date field, records it on the sign-up request builder and marks
 * the field valid, then re-checks whether the sign-up button may be enabled.
 */
package app.login.listener;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.google.android.material.textfield.TextInputLayout;
import com.obvefen.chickensaladchick.view.login.SignUpActivity;

import app.ui.helper.AppUtils;

/**
 * Listener class to listen for DOB field selected date.
 */
public final class DateSetListener implements DatePickerDialog.OnDateSetListener {
  public final SignUpActivity activity;
  public final TextInputLayout layout;

  public DateSetListener(SignUpActivity activity, TextInputLayout layout) {
    this.activity = activity;
    this.layout = layout;
  }

  @Override
  public final void onDateSet(DatePicker datePicker, int year, int month, int day) {
    // Without an EditText nothing happens: the date is neither stored on the builder nor marked
    // valid.
    if (layout.getEditText() != null) {
      layout.getEditText().setText(AppUtils.formatDate(year, month, day, null));

      activity.requestBuilder.setDob(year, month, day);
      // Sign-up is enabled only when no slot in fieldValidity holds false, that is when
      // indexOfValue(false) returns -1.
      activity.fieldValidity.put(4, true);
      activity.signUpBinding.signUp.setEnabled(activity.fieldValidity.indexOfValue(false) == -1);
    }
  }
}
