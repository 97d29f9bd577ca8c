package unnamed;

/**
 * The kinds of listener.
 */
public class ListenerTypes {
    /**
     * A listener with no callbacks of its own.
     */
    public interface Listener {
    }
}
