/*
 * Stores the given Crashlytics kit in a static field and logs that crash reports are on.
 */
package unnamed;

import android.content.Context;

import com.crashlytics.android.Crashlytics;
import com.talleza.utilities.Logs;

/**
 * Starts the crash-reporting kit.
 */
public class Analytics2 {
    public static Crashlytics crashlytics;

    public static void init(Context context, Crashlytics kit) {
        crashlytics = kit;
        Logs.verbose("Analytics2", "crash reports on");
    }
}
