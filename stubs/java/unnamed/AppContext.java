/*
 * Stand-in for the AppBrain SDK's application-context holder, set when the host initialises the SDK.
 */
package unnamed;

import android.content.Context;

public final class AppContext {
    private static Context context;

    public static void init(Context value) {
        context = value.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
