package unnamed;

import android.arch.lifecycle.MutableLiveData;

/**
 * The live data of a NetworkBoundResource: it starts a fetch on the resource's executor each time
 * it gains an active observer.
 */
public class LiveDataImpl<T> extends MutableLiveData<T> {
    public final NetworkBoundResource<T> resource;

    public LiveDataImpl(NetworkBoundResource<T> resource) {
        this.resource = resource;
    }

    @Override
    protected void onActive() {
        // This runs on each change to active. FetchRunnable's flags keep overlapping runs from
        // loading at once.
        NetworkBoundResource.getExecutor(resource).execute(resource.fetchRunnable);
    }
}
