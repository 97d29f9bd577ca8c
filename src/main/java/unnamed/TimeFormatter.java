/*
 * Turns a duration in milliseconds into a clock-style string, dropping leftover milliseconds.
 */
package unnamed;

import java.util.Locale;

public class TimeFormatter {

    /**
     * 65000 gives "01:05"; an hour or more gives "1:01:05".
     */
    public static String formatTime(long millis) {
        // Integer division truncates, so 1999 ms counts as one second.
        long seconds = millis / 1000;
        long hours = seconds / 3600;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, seconds / 60 % 60, seconds % 60);
        }
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
