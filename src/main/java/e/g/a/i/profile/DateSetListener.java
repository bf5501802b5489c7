package e.g.a.i.profile;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.google.android.material.textfield.TextInputLayout;

import app.ui.helper.AppUtils;

/**
 * Listener class to listen for the profile DOB field's selected date.
 */
public final class DateSetListener implements DatePickerDialog.OnDateSetListener {
    public final ProfileFragment fragment;
    public final TextInputLayout layout;

    public DateSetListener(ProfileFragment fragment, TextInputLayout layout) {
        this.fragment = fragment;
        this.layout = layout;
    }

    /**
     * The date is written as month/day/year, the text submitProfile and setupDatePicker read back.
     */
    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int day) {
        // Without an EditText, no text is written and the save button is left as it was.
        if (layout.getEditText() != null) {
            // The month is zero-based as DatePicker passes it, and it goes to formatDate
            // unchanged.
            layout.getEditText().setText(AppUtils.formatDate(year, month, day, null));
            fragment.profileBinding.submitButton.setEnabled(true);
        }
    }
}
