package app.common.ui;

import android.app.DatePickerDialog;
import android.content.Context;

import java.util.Calendar;

/**
 * Builds a date picker dialog that opens on the date of the given calendar; the caller limits and
 * shows it.
 */
public class DatePickerHelper {

    public Context context;
    public Calendar calendar;

    public DatePickerHelper(Context context, Calendar calendar) {
        this.context = context;
        this.calendar = calendar;
    }

    /**
     * The dialog is only created here, not shown. themeResId is the dialog theme; 0 uses the default.
     */
    public DatePickerDialog showDialog(DatePickerDialog.OnDateSetListener listener, int themeResId) {
        return new DatePickerDialog(context, themeResId, listener, calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    }
}
