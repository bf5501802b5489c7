/*
 * Static helpers for UI code: date formatting and date arithmetic, parsing a JSON asset with Gson,
 * point-count labels from string resources, reading and writing text fields, input validation, a
 * connectivity check, and AlertDialog setup. The class holds no state of its own. The asset and
 * string-resource helpers reach the app through the static application instance, so that instance
 * must be set before they run.
 */
package app.ui.helper;

import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import com.cardeeo.chickensaladchick.R;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obvefen.chickensaladchick.CSCApplication;
import com.obvefen.chickensaladchick.model.others.Action;

import app.ui.form.FieldHolder;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Pattern;

public final class AppUtils {

    /**
     * Parses a UTC timestamp that must include milliseconds and a literal Z, and any other shape
     * throws ParseException. The output has unpadded month and day and a two-digit year. It is
     * formatted in the device's default zone, so an instant near UTC midnight can show the
     * neighbouring day.
     */
    public static String formatIsoDateShort(String dateString) throws ParseException {
        SimpleDateFormat gmtFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        SimpleDateFormat targetFormat = new SimpleDateFormat("M/d/yy", Locale.US);
        gmtFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        return targetFormat.format(gmtFormat.parse(dateString));
    }

    public static String formatDate(int year, int month, int day, String format) {

        // A null pattern falls back to the shared DateFormats.usDateFormat; any other pattern is
        // built fresh with the device locale.
        SimpleDateFormat sdf = format == null ?
                DateFormats.usDateFormat :
                new SimpleDateFormat(format, Locale.getDefault());

        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, year);
        // month is Calendar's zero-based value, so 0 is January and 11 is December.
        cal.set(Calendar.MONTH, month);
        cal.set(Calendar.DATE, day);

        // Only minute and second are reset; hour and milliseconds keep the current time's values,
        // which shows only if the pattern prints them.
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        return sdf.format(cal.getTime());
    }

    public static Object loadJsonAsset(String file, TypeToken typeToken) {
        String json = null;

        try {

            // Reads the whole asset in one call into a buffer sized from available(). If opening
            // or reading fails, json stays null and Gson returns null for it, so callers get null
            // rather than an exception.
            InputStream is = CSCApplication.instance.getAssets().open(file);
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer, 0, size);
            is.close();

            json = new String(buffer, StandardCharsets.UTF_8);

        } catch (IOException ex) {
            ex.printStackTrace();
        }

        return new Gson()
                .fromJson(json, typeToken.getType());
    }

    /**
     * Steps back from now by years, then months, then days, and the order matters at month ends.
     * Going back one month from the 31st clamps to the last day of the shorter month before the
     * days are taken off. Negative arguments move forward.
     */
    public static Calendar pastDate(int years, int months, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.YEAR, -years);
        calendar.add(Calendar.MONTH, -months);
        calendar.add(Calendar.DAY_OF_YEAR, -days);
        return calendar;
    }

    /**
     * The singular resource is used only when points is exactly 1. With appendPlusMinus the sign
     * is split off: -3 gives "- 3 " plus the plural word, 0 gives "+ 0 ", and -1 takes the plural
     * branch. Without it the raw value is printed, so -3 gives "-3 ".
     */
    public static String formatPoints(int points, boolean appendPlusMinus) {
        Context app = CSCApplication.instance.getApplicationContext();
        if (appendPlusMinus) {
            String prefix = points < 0 ? "- " : "+ ";
            if (points == 1) {
                return prefix + points + " " + app.getString(R.string.point);
            } else return prefix + Math.abs(points) + " " + app.getString(R.string.points_);
        } else {
            if (points == 1) {
                return points + " " + app.getString(R.string.point);
            } else return points + " " + app.getString(R.string.points_);
        }
    }

    public static String formatExclamationPoints(int points, boolean appendPlusMinus) {
        Context app = CSCApplication.instance.getApplicationContext();
        if (appendPlusMinus) {
            String prefix = points < 0 ? "- " : "+ ";
            if (points == 1) {
                return prefix + points + " " + app.getString(R.string.pt_exclamation);
            } else
                return prefix + Math.abs(points) + " " + app.getString(R.string.pts_exclamation);
        } else {
            if (points == 1) {
                return points + " " + app.getString(R.string.pt_exclamation);
            } else return points + " " + app.getString(R.string.pts_exclamation);
        }
    }

    /**
     * Returns null when the layout has no EditText, otherwise the text as typed; getTrimmedText
     * differs only by trimming.
     */
    public static String getInputText(TextInputLayout inputLayout) {
        if (inputLayout.getEditText() == null) return null;
        else return inputLayout.getEditText().getText().toString();
    }

    public static String getTrimmedText(TextInputLayout inputLayout) {
        if (inputLayout.getEditText() == null) return null;
        else return inputLayout.getEditText().getText().toString().trim();
    }

    /**
     * A null context counts as offline; otherwise only the active network is checked, and no
     * active network also gives false.
     */
    public static boolean isNetworkConnected(Context context) {
        if (context == null) return false;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return (cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected());
    }

    public static boolean isValidEmail(String email) {
        final String regex = "^[a-zA-Z0-9_+&*-]+(?:\\."
                + "[a-zA-Z0-9_+&*-]+)*@"
                + "(?:[a-zA-Z0-9-]+\\.)+[a-z"
                + "A-Z]{2,7}$";
        Pattern pattern = Pattern.compile(regex);
        return isNotBlank(email) && pattern.matcher(email.trim()).matches();
    }

    /**
     * The whole untrimmed string must be a digit 1-9 followed by 1 to 14 more digits, so 2 to 15
     * digits in all. "5551234567" passes; "+15551234567" and "0123" fail.
     */
    public static boolean isValidPhone(String phone) {
        final String regex = "[1-9]\\d{1,14}$";
        Pattern pattern = Pattern.compile(regex);
        return isNotBlank(phone) && pattern.matcher(phone).matches();
    }

    /**
     * Accepts 6 to 20 characters with no space character; tabs and other whitespace are not
     * rejected.
     */
    public static boolean isValidPassword(String password) {
        return password != null && !password.isEmpty() && !password.contains(" ") && password.length() >= 6 && password.length() <= 20;
    }

    public static boolean isNotBlank(String text) {
        return text != null && !text.trim().isEmpty();
    }

    public static boolean hasInputField(FieldHolder holder) {
        return holder.layout != null && holder.layout.getEditText() != null;
    }

    /**
     * Only relabels buttons the dialog already has. For each type the last matching action wins,
     * and types other than -1, 0 and 1 are ignored. A type with no action sets that button's text
     * to null.
     */
    public static void setDialogButtonTexts(AlertDialog dialog, Action[] actions) {
        String positive = null, natural = null, negative = null;
        if (actions != null && actions.length != 0) {
            // Action types: -1 negative, 0 neutral, 1 positive
            for (Action action : actions) {
                switch (action.getType()) {
                    case -1:
                        negative = action.getName();
                        break;
                    case 0:
                        natural = action.getName();
                        break;
                    case 1:
                        positive = action.getName();
                        break;
                }
            }
        }

        Button positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        if (positiveButton != null) positiveButton.setText(positive);

        Button neutralButton = dialog.getButton(DialogInterface.BUTTON_NEUTRAL);
        if (neutralButton != null) neutralButton.setText(natural);

        Button negativeButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        if (negativeButton != null) negativeButton.setText(negative);
    }

    /**
     * With no actions, all three buttons are cleared with null text and listeners. Otherwise each
     * action sets its button's label and listener, the last one of a type wins, and absent types
     * are left as they were. Call this before the dialog is shown so the buttons get created.
     */
    public static void setDialogButtons(AlertDialog dialog, Action[] actions, DialogInterface.OnClickListener onPositive,
                                        DialogInterface.OnClickListener onNegative,
                                        DialogInterface.OnClickListener onNeutral) {
        if (actions == null || actions.length == 0) {
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, null, null, null);
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, null, null, null);
            dialog.setButton(DialogInterface.BUTTON_NEUTRAL, null, null, null);
        } else {
            for (Action action : actions) {
                switch (action.getType()) {
                    case -1:
                        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, action.getName(), onNegative);
                        break;
                    case 0:
                        dialog.setButton(DialogInterface.BUTTON_NEUTRAL, action.getName(), onNeutral);
                        break;
                    case 1:
                        dialog.setButton(DialogInterface.BUTTON_POSITIVE, action.getName(), onPositive);
                        break;
                }
            }
        }
    }

    public static void configureDialog(AlertDialog dialog, String title, String message, boolean cancellable, boolean outsideTouch) {
        dialog.setTitle(title);
        dialog.setMessage(message);
        dialog.setCanceledOnTouchOutside(outsideTouch);
        dialog.setCancelable(cancellable);
    }

    /**
     * Does nothing without an EditText; non-null text is trimmed first and null is passed through.
     */
    public static void setInputText(TextInputLayout layout, String text) {
        if (layout.getEditText() == null) return;
        layout.getEditText().setText(text == null ? text : text.trim());
    }
}
