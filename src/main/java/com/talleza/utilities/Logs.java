package com.talleza.utilities;

import android.util.Log;

import com.talleza.utilities.interfaces.OnGetLogcatListener;

import java.io.BufferedReader;
import java.io.InputStreamReader;

/**
 * Log wrappers: the lower-case levels verbose, debug and info write only in debug mode; warn,
 * error and the upper-case forms always write.
 */
public class Logs {
    public static final String TAG = "TallezaUtilities";
    /**
     * Kept under logcat's per-line limit of about 4 KB.
     */
    private static final int CHUNK = 4000;

    public static void verbose(String msg) { verbose(TAG, msg); }

    /**
     * String.valueOf logs a null message as "null" instead of passing null to Log.
     */
    public static void verbose(String tag, String msg) { if (TallezaUtilities.debugMode) Log.v(tag, String.valueOf(msg)); }

    public static void debug(String tag, String msg) { if (TallezaUtilities.debugMode) Log.d(tag, String.valueOf(msg)); }

    public static void info(String tag, String msg) { if (TallezaUtilities.debugMode) Log.i(tag, String.valueOf(msg)); }

    public static void warn(String tag, String msg) { Log.w(tag, String.valueOf(msg)); }

    public static void error(String tag, String msg) { Log.e(tag, String.valueOf(msg)); }

    public static void DEBUG(String tag, String msg) { Log.d(tag, String.valueOf(msg)); }

    public static void INFO(String tag, String msg) { Log.i(tag, String.valueOf(msg)); }

    public static void ERROR(String tag, String msg) { Log.e(tag, String.valueOf(msg)); }

    /**
     * Logcat cuts long lines, so long texts are written in pieces of 4000 characters.
     */
    public static void chunkLog(String tag, String msg) {
        String text = String.valueOf(msg);
        for (int i = 0; i < text.length(); i += CHUNK) {
            // Pieces go through verbose, so nothing is written outside debug mode; an empty text
            // writes nothing.
            verbose(tag, text.substring(i, Math.min(text.length(), i + CHUNK)));
        }
    }

    /**
     * Logs the throwable (null allowed) and hands it to the configured crash reporter class, when
     * crash reporting is on and that class has a static logException(Throwable).
     */
    public static void logException(Throwable t) {
        // Always logged locally, even when crash reporting is off.
        Log.e(TAG, "Exception", t);
        if (t == null || TallezaUtilities.configuration == null || !TallezaUtilities.configuration.isEnableCrashlytics()
                || TallezaUtilities.configuration.getCrashlyticsClass() == null) return;
        try {
            // Found by reflection, as the reporter class is known only at run time; invoke with
            // null needs the method to be static.
            TallezaUtilities.configuration.getCrashlyticsClass().getMethod("logException", Throwable.class).invoke(null, t);
        } catch (Exception e) {
            // A missing, non-static or failing method only warns; it never throws back to the
            // caller.
            Log.w(TAG, "Crash reporter not available: " + e);
        }
    }

    public static String exceptionToString(Throwable t) {
        return t == null ? "null" : t + "\n" + Log.getStackTraceString(t);
    }

    /**
     * Dumps the logcat on a background thread and hands the text to the listener on the UI
     * thread; if the dump fails, the listener gets the error instead.
     */
    public static void getLogcat(final OnGetLogcatListener listener) {
        Threads.run(() -> {
            StringBuilder log = new StringBuilder();
            try {
                // "-d" dumps the current buffer and exits, so readLine reaches the end.
                Process process = Runtime.getRuntime().exec(new String[]{"logcat", "-d"});
                BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
                for (String line; (line = reader.readLine()) != null; ) log.append(line).append('\n');
                reader.close();
            } catch (Exception e) {
                // The lines read before the failure are kept, followed by the error.
                log.append(exceptionToString(e));
            }
            // The listener always runs on the UI thread, with the log or the error text.
            Threads.runOnUiThread(() -> listener.OnGetLogcat(log.toString()));
        });
    }
}
