/*
 * Hands out integer ids for ad callbacks and passes both the registration and each later event to
 * ContextInfo.post as a task, instead of applying them directly. The pending SparseArray maps ids
 * to Entry records, each holding a callback and its created and dismissed flags. An id of -1 means
 * "not registered": register returns it for a null callback, and notifyEvent drops events that
 * carry it.
 */
package unnamed;

import android.util.SparseArray;

import java.util.concurrent.atomic.AtomicInteger;

public class AdRegistry {
    public static final String TAG = "Lz";
    public static final SparseArray<Entry> pending = new SparseArray<Entry>();
    public static final AtomicInteger idCounter = new AtomicInteger();
    
    /**
     * Ids come from one shared atomic counter, so concurrent callers get distinct values. The id
     * is returned straight away, and registration is handed to a RegisterTask.
     */
    public static int register(final Callback ad) {
        if (ad == null) {
            return -1;
        }
        // -1 marks "no id", so skip it if the counter ever reaches it
        int id = -1;
        while (id == -1) {
            id = idCounter.incrementAndGet();
        }
        ContextInfo.post(new RegisterTask(id, ad));
        return id;
    }
    
    public static String getTag() {
        return TAG;
    }
    
    public static void notifyEvent(final int n, final AdEvent adEvent) {
        if (n == -1) {
            return;
        }
        ContextInfo.post(new EventTask(adEvent, n));
    }
    
    public static SparseArray<Entry> getPending() {
        return pending;
    }
    
    static final class Entry
    {
        public final Callback callback;
        public boolean created;
        public boolean dismissed;
        
        public Entry(final Callback callback) {
            this.callback = callback;
        }
    }
    
    public enum AdEvent
    {
        CREATED, 
        CREATION_FAILED, 
        DISMISSED, 
        AD_CLICKED;
        
        private AdEvent() {
        }
    }
}
