package com.selrotix.template.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Month bounds and date-text parsing for the client lists.
 */
public class DateUtils {

    /**
     * The first day of a month in the given pattern. The month is 1-based: (2020, 5,
     * "yyyy/MM/dd") gives "2020/05/01".
     */
    public static String getFirstDayOfMonth1(int year, int month, String pattern) {
        Calendar calendar = monthStart(year, month);
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(calendar.getTime());
    }

    /**
     * The last day of a month in the given pattern. The month is 1-based: (2020, 2,
     * "yyyy/MM/dd") gives "2020/02/29".
     */
    public static String getLastDayOfMonth1(int year, int month, String pattern) {
        Calendar calendar = monthStart(year, month);
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(calendar.getTime());
    }

    /** The date text as epoch milliseconds in the local time zone, or 0 when it does not parse. */
    public static long date2TimeStamp(String date, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(date).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    private static Calendar monthStart(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        return calendar;
    }
}
