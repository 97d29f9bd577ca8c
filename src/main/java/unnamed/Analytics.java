package unnamed;

import android.app.Activity;
import android.content.Context;

import com.talleza.utilities.Logs;
import com.talleza.utilities.Tracking;

/**
 * The app's analytics: screens and events go to the utilities' tracking.
 */
public class Analytics {
    public static void trackScreen(Activity activity, String screen) {
        Tracking.trackView(activity, screen);
    }

    public static void logScreen(Activity activity, String screen) {
        // The same as trackScreen.
        trackScreen(activity, screen);
    }

    public static void logEvent(Activity activity, String event) {
        // Events go as screen views named "event_" plus the event, e.g. "event_play".
        Tracking.trackView(activity, "event_" + event);
    }

    /** Marks the start of a session under a key. */
    public static void start(Context context, String key) {
        // Only writes a verbose log line.
        Logs.verbose("Analytics", "start " + key);
    }
}
