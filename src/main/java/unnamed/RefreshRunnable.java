package unnamed;

/**
 * Runs on the main thread: marks a NetworkBoundResource's data invalid and, when its live data has
 * active observers, starts a new fetch.
 */
public class RefreshRunnable implements Runnable {
    public final NetworkBoundResource resource;

    public RefreshRunnable(NetworkBoundResource resource) {
        this.resource = resource;
    }

    @Override
    public void run() {
        // Read before the flag changes.
        boolean isActive = NetworkBoundResource.getLiveDataOf(resource).hasActiveObservers();
        // The flag is set even with no active observer; the fetch starts only when one is
        // watching.
        if (NetworkBoundResource.getInitialFlag(resource).compareAndSet(false, true) && isActive) {
            NetworkBoundResource.getExecutor(resource).execute(resource.fetchRunnable);
        }
    }
}
