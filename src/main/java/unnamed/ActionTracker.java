package unnamed;

import android.content.Context;

import com.talleza.utilities.Logs;

/**
 * Counts the user's actions by kind (e.g. "menu").
 */
public class ActionTracker {
    /**
     * The action is only written to the verbose log under the tag ActionTracker.
     */
    public static void track(Context context, String action) {
        Logs.verbose("ActionTracker", action);
    }
}
