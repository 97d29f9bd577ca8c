package com.talleza.utilities;

import android.app.Activity;

public class Activities {

    /**
     * True when the activity is destroyed or finishing, so no dialog may be shown on it.
     */
    public static boolean isDestroyed(Activity activity) {
        return activity.isFinishing() || activity.isDestroyed();
    }
}
