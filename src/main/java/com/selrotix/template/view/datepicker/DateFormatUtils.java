package com.selrotix.template.view.datepicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Converts between epoch milliseconds and the date picker's text: "yyyy/MM/dd", or
 * "yyyy/MM/dd HH:mm" when the time is shown too.
 */
public class DateFormatUtils {

    private static final String DATE_PATTERN = "yyyy/MM/dd";
    private static final String DATE_TIME_PATTERN = "yyyy/MM/dd HH:mm";

    /** 1241136000000 (2009-05-01 08:00 in UTC+8) gives "2009/05/01", or "2009/05/01 08:00" with the time. */
    public static String long2Str(long timestamp, boolean isPreciseTime) {
        return format(isPreciseTime).format(new Date(timestamp));
    }

    /**
     * The milliseconds of the text in the local time zone: "2009/05/01" is midnight of that day.
     * Text that does not match the pattern gives 0.
     */
    public static long str2Long(String dateStr, boolean isPreciseTime) {
        try {
            return format(isPreciseTime).parse(dateStr).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    private static SimpleDateFormat format(boolean isPreciseTime) {
        return new SimpleDateFormat(isPreciseTime ? DATE_TIME_PATTERN : DATE_PATTERN, Locale.getDefault());
    }
}
