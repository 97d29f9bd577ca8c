/*
 * Persists the identifier of the most recently used cast device in preferences under a fixed key;
 * reading before any write returns an empty string.
 */
package es.talleza.multicast.utils;

import com.talleza.utilities.Preferences;

public class StorageUtils {
    public static final String SHARED_PREFS_KEY = "MultiCast_recentDeviceId";

    public static String getRecentDeviceId() {
        return Preferences.read(SHARED_PREFS_KEY, "");
    }

    public static void setRecentDeviceId(String recentDeviceId) {
        Preferences.write(SHARED_PREFS_KEY, recentDeviceId);
    }
}
