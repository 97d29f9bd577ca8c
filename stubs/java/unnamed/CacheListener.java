/*
 * Stand-in for the AppBrain SDK's cache read callback: the cached value, or null.
 */
package unnamed;

public interface CacheListener {
    void onResult(Object value);
}
