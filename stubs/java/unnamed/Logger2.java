/*
 * Stand-in for the remote-configuration watcher's delegate: told of each configuration sync.
 */
package unnamed;

public interface Logger2 {
    void log(String message);
}
