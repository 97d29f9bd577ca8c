package com.talleza.utilities;

/**
 * Base Application class of apps that use this library; it hands the library its context as soon
 * as the process starts, so components the system starts on their own find it set, and keeps the
 * screen in front (Activities.getResumed).
 */
public class TallezaMultimediaApplication extends android.app.Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, before anything else in the process can call a helper that reads it.
        TallezaUtilities.context = this;
        // Registered once per process; each later resume fills Activities.getResumed.
        registerActivityLifecycleCallbacks(Activities.TRACKER);
    }
}
