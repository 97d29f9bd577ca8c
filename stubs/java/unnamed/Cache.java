/*
 * Stand-in for the AppBrain SDK's disk cache: one file per key under a folder, with a maximum age in days
 * (0 or less keeps entries for ever).
 */
package unnamed;

import java.io.File;

public final class Cache {
    public final File folder;
    public final long maxAgeDays;

    public Cache(File folder, long maxAgeDays) {
        this.folder = folder;
        this.maxAgeDays = maxAgeDays;
    }

    public String getPath(Object key) {
        return new File(folder, Integer.toHexString(key.hashCode())).getPath();
    }

    public static long getMaxAgeDays(Cache cache) {
        return cache.maxAgeDays;
    }

    public void delete(Object key) {
        new File(getPath(key)).delete();
    }
}
