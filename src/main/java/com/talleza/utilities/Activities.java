package com.talleza.utilities;

import android.app.Activity;
import android.os.Bundle;

import java.lang.ref.WeakReference;

public class Activities {

    /**
     * Weak, so a screen that is never paused can still be collected; it starts empty, so
     * getResumed gives null before the first resume.
     */
    private static WeakReference<Activity> resumed = new WeakReference<>(null);

    /**
     * True when the activity is destroyed or finishing, so no dialog may be shown on it.
     */
    public static boolean isDestroyed(Activity activity) {
        return activity.isFinishing() || activity.isDestroyed();
    }

    /**
     * The app's screen in front (the last one resumed), or null when none is.
     */
    public static Activity getResumed() {
        Activity activity = resumed.get();
        // A screen still held after it began finishing counts as none.
        return activity == null || isDestroyed(activity) ? null : activity;
    }

    /**
     * Keeps the screen in front for getResumed(); TallezaMultimediaApplication registers it.
     */
    public static final android.app.Application.ActivityLifecycleCallbacks TRACKER = new android.app.Application.ActivityLifecycleCallbacks() {
        @Override public void onActivityResumed(Activity activity) { resumed = new WeakReference<>(activity); }
        // Clears only when the pausing screen is the one held, so a late pause of an older screen
        // never wipes a newer one already resumed.
        @Override public void onActivityPaused(Activity activity) { if (resumed.get() == activity) resumed.clear(); }
        @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) { }
        @Override public void onActivityStarted(Activity activity) { }
        @Override public void onActivityStopped(Activity activity) { }
        @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
        @Override public void onActivityDestroyed(Activity activity) { }
    };
}
