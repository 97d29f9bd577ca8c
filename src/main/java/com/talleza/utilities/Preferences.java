/*
 * Reads and writes typed values by key in the default SharedPreferences of
 * TallezaUtilities.context, which must be set before any call.
 */
package com.talleza.utilities;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Values kept in the app's default SharedPreferences, the same store the settings screens write.
 */
public class Preferences {

    static SharedPreferences get() {
        return PreferenceManager.getDefaultSharedPreferences(TallezaUtilities.context);
    }

    /**
     * Reading a key stored under another type throws ClassCastException rather than giving the
     * default.
     */
    public static String read(String key, String defaultValue) { return get().getString(key, defaultValue); }

    public static boolean read(String key, boolean defaultValue) { return get().getBoolean(key, defaultValue); }

    public static int read(String key, int defaultValue) { return get().getInt(key, defaultValue); }

    public static long read(String key, long defaultValue) { return get().getLong(key, defaultValue); }

    /**
     * apply updates the values in memory at once, so a following read sees them, and writes them
     * to disk in the background.
     */
    public static void write(String key, String value) { get().edit().putString(key, value).apply(); }

    public static void write(String key, boolean value) { get().edit().putBoolean(key, value).apply(); }

    public static void write(String key, int value) { get().edit().putInt(key, value).apply(); }

    public static void write(String key, long value) { get().edit().putLong(key, value).apply(); }

    /**
     * Same as read, under another name.
     */
    public static String readSharedPreference(String key, String defaultValue) { return read(key, defaultValue); }

    public static boolean readSharedPreference(String key, boolean defaultValue) { return read(key, defaultValue); }
}
