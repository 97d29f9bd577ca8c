/*
 * Reads one cache entry on run and reports the result to the listener. The file at
 * cache.getPath(key) holds, in order, the stored key object, a long write time in milliseconds and
 * the value, and the reads follow that layout. A stale entry, a key mismatch and any read failure
 * all end as onResult(null).
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputStream;

public final class CacheReader implements Runnable {
    public final Cache cache;
    public final Object key;
    public final CacheListener listener;
    
    public CacheReader(final Cache cache, final Object key, final CacheListener listener) {
        this.cache = cache;
        this.key = key;
        this.listener = listener;
    }
    
    @Override
    public final void run() {
        try {
            final ObjectInputStream objectInputStream = new ObjectInputStream(new FileInputStream(this.cache.getPath(this.key)));
            try {
                // A file whose stored key differs from the requested key is treated as a miss and
                // left in place.
                if (objectInputStream.readObject().equals(this.key)) {
                    final long timestamp = objectInputStream.readLong();
                    // An entry older than the cache's maximum age is deleted and reported as a
                    // miss; a maximum age of zero or less turns expiry off. Example: with 7 days
                    // the cutoff is now minus 604,800,000 ms.
                    if (Cache.getMaxAgeDays(this.cache) > 0 && timestamp < System.currentTimeMillis() - Cache.getMaxAgeDays(this.cache) * 86400000L) {
                        this.cache.delete(this.key);
                        this.listener.onResult(null);
                        return;
                    }
                    final Object object = objectInputStream.readObject();
                    new File(this.cache.getPath(this.key)).length();
                    this.listener.onResult(object);
                    return;
                }
                this.listener.onResult(null);
            }
            finally {
                objectInputStream.close();
            }
        }
        catch (Exception ex) {
            this.listener.onResult(null);
        }
    }
}
