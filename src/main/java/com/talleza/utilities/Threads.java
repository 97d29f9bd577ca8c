package com.talleza.utilities;

import android.os.Handler;
import android.os.Looper;

/**
 * Background threads and the main (UI) thread.
 */
public class Threads {

    /**
     * Starts a new thread on every call; no thread is reused or pooled.
     */
    public static void run(Runnable runnable) {
        new Thread(runnable).start();
    }

    /**
     * Runs at once when called on the UI thread, otherwise posts to it.
     */
    public static void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) runnable.run();
        else new Handler(Looper.getMainLooper()).post(runnable);
    }

    /**
     * Always queued on the main thread, even when called there, so it never runs inline.
     */
    public static void postDelayed(Runnable runnable, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(runnable, delayMillis);
    }
}
