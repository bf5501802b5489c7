/*
 * Holds shared date formatters and a distance-unit enum. The day-first formatter works in UTC,
 * while the two month-first ones use the device's default zone, so one instant can print as
 * different days. All three use the default locale.
 */
package app.ui.helper;

import android.content.res.Resources;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

public final class DateFormats
{
    public static final SimpleDateFormat utcDateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
    static
    {
        utcDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    public static final SimpleDateFormat usDateFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.getDefault());
    static
    {
        usDateFormat.setTimeZone(TimeZone.getDefault());
    }

    public static final SimpleDateFormat shortUsDateFormat = new SimpleDateFormat("M/d/yyyy", Locale.getDefault());
    static
    {
        shortUsDateFormat.setTimeZone(TimeZone.getDefault());
    }

    static
    {
        float density = Resources.getSystem().getDisplayMetrics().density;
    }



    public enum DistanceUnit {
        miles("mi"),
        kilometer("km"),
        empty("");

        public String symbol;

        DistanceUnit(String symbol) {
            this.symbol = symbol;
        }

        /**
         * Matching ignores case, so "MI" gives miles. Anything that matches no symbol, including
         * null, gives empty.
         */
        public static DistanceUnit fromSymbol(String symbol) {
            for(DistanceUnit unit : DistanceUnit.values()) {
                if(unit.symbol.equalsIgnoreCase(symbol)) {
                    return unit;
                }
            }
            return DistanceUnit.empty;
        }
    }

}
