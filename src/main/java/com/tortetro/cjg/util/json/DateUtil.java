package com.tortetro.cjg.util.json;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The date format of the store's answers.
 */
public class DateUtil {

    public static final SimpleDateFormat TimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);

    /** A time in the answers' format; one that does not parse counts as the earliest time. */
    public static Date parseTime(String time) {
        try {
            synchronized (TimeFormat) {
                return TimeFormat.parse(time);
            }
        } catch (ParseException e) {
            return new Date(0);
        }
    }

    /** A day as year, month and day ("2015-06-30"). */
    public static String otherDateFormat(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }
}
