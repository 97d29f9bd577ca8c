package unnamed;

import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;

/**
 * Sets each value of the current source on the mediator of a SwitchingLiveDataObserver.
 */
public final class ValueForwarder implements Observer {
    public final SwitchingLiveDataObserver owner;

    public ValueForwarder(SwitchingLiveDataObserver owner) {
        this.owner = owner;
    }

    @Override
    public void onChanged(@Nullable Object value) {
        // setValue must run on the main thread, and LiveData calls its observers there.
        owner.mediator.setValue(value);
    }
}
