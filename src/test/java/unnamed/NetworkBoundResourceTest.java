/*
 * Checks two LiveData helpers on Robolectric's main looper. NetworkBoundResource calls loadData on
 * an executor, and SwitchingLiveDataObserver points a MediatorLiveData at whichever source a key
 * maps to. The first test calls refresh before, during and after observation and counts the loads.
 * The second sets keys and source values and reads the mediator's value after each step.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.arch.lifecycle.MediatorLiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.HashMap;
import java.util.Map;

/** The livedata copies: NetworkBoundResource computes and SwitchingLiveDataObserver switches as livedata's own do. */
@RunWith(RobolectricTestRunner.class)
public class NetworkBoundResourceTest {

    /**
     * Runs every task queued on the main looper, so posted LiveData work finishes before the next
     * assertion reads a value.
     */
    private static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theResourceLoadsWhenObservedAndAgainOnRefreshWhileObserved() {
        final int[] loads = {0};
        // Runnable::run executes each load on the calling thread. The one-element array lets the
        // anonymous class bump a counter, so loads[0] is both the number of calls and the value
        // delivered.
        NetworkBoundResource<Integer> resource = new NetworkBoundResource<Integer>(Runnable::run) {
            @Override
            public Integer loadData() {
                return ++loads[0];
            }
        };
        // With no observer yet, this refresh is expected to load nothing, so the count stays 0
        // until observeForever.
        resource.refresh();
        assertEquals(0, loads[0]);

        Observer<Integer> observer = value -> { };
        resource.getLiveData().observeForever(observer);
        idle();
        assertEquals(Integer.valueOf(1), resource.getLiveData().getValue());

        resource.refresh();
        idle();
        assertEquals(Integer.valueOf(2), resource.getLiveData().getValue());

        // After the observer is removed, a refresh leaves loads at 2; observing again then brings
        // the third load, so the value becomes 3.
        resource.getLiveData().removeObserver(observer);
        resource.refresh();
        idle();
        assertEquals(2, loads[0]);
        resource.getLiveData().observeForever(observer);
        idle();
        assertEquals(Integer.valueOf(3), resource.getLiveData().getValue());
    }

    @Test
    public void theMediatorFollowsOnlyTheSourceThatTheLastKeyMapsTo() {
        final Map<String, MutableLiveData<String>> sources = new HashMap<>();
        sources.put("a", new MutableLiveData<String>());
        sources.put("b", new MutableLiveData<String>());
        MutableLiveData<String> key = new MutableLiveData<>();
        MediatorLiveData<String> result = new MediatorLiveData<>();
        // sources.get returns null for an unmapped key such as none, and the last block expects
        // the mediator then to keep b1 and stop following b.
        result.addSource(key, new SwitchingLiveDataObserver(input -> sources.get(input), result));
        result.observeForever(value -> { });

        key.setValue("a");
        sources.get("a").setValue("a1");
        assertEquals("a1", result.getValue());

        key.setValue("b");
        // Switching to b keeps a1 until b emits, and later emissions from a no longer reach the
        // result.
        assertEquals("a1", result.getValue());
        sources.get("a").setValue("a2");
        assertEquals("a1", result.getValue());
        sources.get("b").setValue("b1");
        assertEquals("b1", result.getValue());

        key.setValue("none");
        sources.get("b").setValue("b2");
        assertEquals("b1", result.getValue());
    }
}
