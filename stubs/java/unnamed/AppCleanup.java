/*
 * Stand-in for the AppBrain SDK's cached state that an init with clearCache drops.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class AppCleanup {
    public static final Map<String, Object> cache = new ConcurrentHashMap<>();
    public static long lastReset;

    public static void reset() {
        lastReset = System.currentTimeMillis();
    }
}
