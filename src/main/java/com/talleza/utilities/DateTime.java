/*
 * Formats epoch milliseconds with date patterns in the default locale and time zone, and reformats
 * dates given as text.
 */
package com.talleza.utilities;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateTime {

    public static String getYYYYMMDD(long millis) {
        return getFormatedDate(millis, "yyyyMMdd");
    }

    public static String getFormatedDate(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /**
     * Reformats a "yyyy-MM-dd HH:mm:ss" or "yyyy-MM-dd" date; any other text is returned as is.
     */
    public static String getFormatedDateFromString(String date, String pattern) {
        // The longer pattern goes first because parse ignores trailing text, so "yyyy-MM-dd" would
        // also match a full timestamp and drop its time.
        for (String input : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"}) {
            try {
                return getFormatedDate(new SimpleDateFormat(input, Locale.US).parse(date).getTime(), pattern);
            } catch (Exception ignored) {
            }
        }
        // Also reached for a null date, whose parse throws.
        return date;
    }
}
