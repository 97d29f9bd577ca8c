/*
 * Maps each incoming value through mapper to a LiveData and keeps only that one registered as a
 * source of mediator, with a ValueForwarder built from this observer handling its emissions.
 */
package unnamed;

import android.arch.core.util.Function;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MediatorLiveData;
import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;

// Swaps the mediator's source whenever the mapped LiveData changes
public final class SwitchingLiveDataObserver implements Observer {
   public LiveData source;
   public final Function mapper;
   public final MediatorLiveData mediator;

   public SwitchingLiveDataObserver(Function mapper, MediatorLiveData mediator) {
      this.mapper = mapper;
      this.mediator = mediator;
   }

   @Override public void onChanged(@Nullable Object value) {
      LiveData newLiveData = (LiveData)this.mapper.apply(value);
      // The same instance returned again is left alone, so it is never added twice. Example:
      // mapper gives A, then A, then null: A is added once, later removed, and the mediator keeps
      // no source from this observer.
      if(this.source != newLiveData) {
         if(this.source != null) {
            // The old source is removed first, so it stops feeding the mediator after a switch.
            this.mediator.removeSource(this.source);
         }
         this.source = newLiveData;
         if(this.source != null) {
            this.mediator.addSource(this.source, new ValueForwarder(this));
         }
      }
   }
}
