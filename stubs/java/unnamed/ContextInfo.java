/*
 * Stand-in for the AppBrain SDK's context helper: the application context, and posting to the main thread.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class ContextInfo {
    public final Context context;

    private ContextInfo(Context context) {
        this.context = context;
    }

    public static ContextInfo from(Context context) {
        return new ContextInfo(context.getApplicationContext());
    }

    public static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
