package unnamed;

import android.app.Activity;

/**
 * Stand-in for the ad SDK's activity handler (not served): keeps the last activity it was
 * handed.
 */
public class ActivityHandler {
    public Activity activity;

    public static void handleActivity(ActivityHandler handler, Activity activity) {
        handler.activity = activity;
    }
}
