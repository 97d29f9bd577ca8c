package com.talleza.utilities;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Preferences whose values may carry a time to live in seconds; once it has passed the value is
 * removed and reads give the default.
 */
public class ExpirablePreferences {
    /**
     * The expiry, in epoch milliseconds, is kept beside the value under key + this suffix.
     */
    private static final String EXPIRES = "__expires_at";

    private static SharedPreferences get() {
        return TallezaUtilities.context.getSharedPreferences("expirable_preferences", Context.MODE_PRIVATE);
    }

    /**
     * The store with any expired value of key removed.
     */
    private static SharedPreferences valid(String key) {
        SharedPreferences preferences = get();
        long expiresAt = preferences.getLong(key + EXPIRES, 0);
        if (expiresAt > 0 && expiresAt <= java.lang.System.currentTimeMillis()) {
            // Removed on read, so an expired value never comes back through any getter.
            preferences.edit().remove(key).remove(key + EXPIRES).commit();
        }
        return preferences;
    }

    /**
     * Starts an edit that sets the expiry of key: none when ttlSeconds is 0 or less.
     */
    private static SharedPreferences.Editor edit(String key, int ttlSeconds) {
        SharedPreferences.Editor editor = get().edit();
        // 1000L keeps the sum a long; e.g. ttl 60 gives now + 60,000 ms.
        if (ttlSeconds > 0) return editor.putLong(key + EXPIRES, java.lang.System.currentTimeMillis() + ttlSeconds * 1000L);
        // A write without ttl drops any old expiry, so the new value does not inherit it.
        return editor.remove(key + EXPIRES);
    }

    public static String read(String key) { return read(key, (String) null); }

    public static String read(String key, String defaultValue) { return valid(key).getString(key, defaultValue); }

    public static boolean read(String key, boolean defaultValue) { return valid(key).getBoolean(key, defaultValue); }

    public static int read(String key, int defaultValue) { return valid(key).getInt(key, defaultValue); }

    public static long read(String key, long defaultValue) { return valid(key).getLong(key, defaultValue); }

    /**
     * Expiry change and value share one editor, so apply stores them together.
     */
    public static void write(String key, String value) { edit(key, 0).putString(key, value).apply(); }

    public static void write(String key, boolean value) { write(key, value, 0); }

    public static void write(String key, boolean value, int ttlSeconds) { edit(key, ttlSeconds).putBoolean(key, value).apply(); }

    public static void write(String key, int value) { edit(key, 0).putInt(key, value).apply(); }

    public static void write(String key, long value) { edit(key, 0).putLong(key, value).apply(); }
}
