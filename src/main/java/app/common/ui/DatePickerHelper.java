package app.common.ui;

import android.app.DatePickerDialog;
import android.content.Context;

import java.util.Calendar;

/**
 * Builds a date picker dialog that opens on the date of the given calendar; the caller limits and
 * shows it.
 */
public class DatePickerHelper {

    public Context activity;
    public Calendar calendar;

    public DatePickerHelper(Context activity, Calendar calendar) {
        this.activity = activity;
        this.calendar = calendar;
    }

    /**
     * The dialog is only created here, not shown. The id is the dialog theme; 0 uses the default.
     */
    public DatePickerDialog showDialog(DatePickerDialog.OnDateSetListener listener, int id) {
        return new DatePickerDialog(activity, id, listener, calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    }
}
