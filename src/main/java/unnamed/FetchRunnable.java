package unnamed;

import android.arch.lifecycle.MutableLiveData;

/**
 * Loads a NetworkBoundResource's data on its executor while the data is invalid, and posts the last
 * value loaded. Only one load runs at a time.
 */
public class FetchRunnable implements Runnable {
    public final NetworkBoundResource resource;

    public FetchRunnable(NetworkBoundResource resource) {
        this.resource = resource;
    }

    @Override
    public void run() {
        boolean computed;
        do {
            computed = false;
            // Only the caller that turns refreshing from false to true loads. Any other caller
            // falls through at once.
            if (NetworkBoundResource.getRefreshing(resource).compareAndSet(false, true)) {
                try {
                    Object value = null;
                    // The flag is cleared before each load, so an invalidation during loadData
                    // sets it again and the loop loads once more.
                    while (NetworkBoundResource.getInitialFlag(resource).compareAndSet(true, false)) {
                        computed = true;
                        value = resource.loadData();
                    }
                    // A value is posted only when something was loaded.
                    if (computed) {
                        ((MutableLiveData) NetworkBoundResource.getLiveDataOf(resource)).postValue(value);
                    }
                } finally {
                    // This is released in finally, so a throwing loadData does not block later
                    // fetches.
                    NetworkBoundResource.getRefreshing(resource).set(false);
                }
            }
            // An invalidation that came while loading starts another round.
        } while (computed && NetworkBoundResource.getInitialFlag(resource).get());
    }
}
