package unnamed;

/**
 * Lifecycle events handed to a listener.
 */
public class LifecycleDispatcher {
    /**
     * Receives the lifecycle events.
     */
    public interface Listener {
        void onCreate();

        void onResume();

        void onStart();
    }
}
