/*
 * Each public method ends in show, which builds the toast with TallezaUtilities.context inside the
 * posted task.
 */
package com.talleza.utilities;

import android.support.annotation.StringRes;
import android.widget.Toast;

/**
 * Toasts shown on the UI thread from any thread.
 */
public class SimpleToast {

    /**
     * Duration is Toast.LENGTH_SHORT or Toast.LENGTH_LONG, as the public methods pass it.
     */
    private static void show(CharSequence text, int duration) {
        Threads.runOnUiThread(() -> Toast.makeText(TallezaUtilities.context, text, duration).show());
    }

    public static void showLong(CharSequence text) { show(text, Toast.LENGTH_LONG); }

    /**
     * The string resource is resolved on the calling thread, before posting.
     */
    public static void showLong(@StringRes int text) { showLong(Application.getString(text)); }

    public static void showShort(CharSequence text) { show(text, Toast.LENGTH_SHORT); }

    /**
     * Shown only in debug mode.
     */
    public static void showDebugShort(CharSequence text) {
        if (TallezaUtilities.debugMode) showShort(text);
    }
}
