/*
 * Persists ad mediation events in SharedPreferences and uploads them in batches. Each event is a
 * StoredEvent in memory and a JSON string keyed by its id on disk, and only SEND_SOON and SEND_NOW
 * events are written. The singleton loads stored events on first access, drops invalid, expired
 * and surplus ones, then flushes. Flush collects the events that are due and hands them to
 * SetSyncTask; the flushing and pendingFlush flags make a flush requested in the meantime run once
 * removeEvents finishes. The mark methods look an event up by id, change its state, results or
 * timings, and persist it again.
 */
package unnamed;

import android.content.SharedPreferences;
import android.support.annotation.Keep;
import android.support.annotation.NonNull;
import android.util.Base64;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;

@Keep
public class MediationEventStore {
    public static final String TAG = "rA";
    /**
     * Created lazily by getInstance and shared by all callers.
     */
    public static MediationEventStore instance;
    /**
     * True while a batch handed to SetSyncTask is in flight; removeEvents clears it.
     */
    public boolean flushing;
    /**
     * Set when flush is called while flushing, so removeEvents runs one more flush afterward.
     */
    public boolean pendingFlush;
    /**
     * Kept oldest first: sorted by timestamp on load, then appended in creation order, and capped
     * at 256 entries.
     */
    public final List<StoredEvent> entries;
    public final SharedPreferences prefs;
    public final MediationConfigClient client;

    public MediationEventStore() {
        this.entries = new ArrayList<>();
        // Mode 0 is MODE_PRIVATE. Every key in these preferences is an event id whose value is a
        // JSON string.
        this.prefs = AppContext.getContext().getSharedPreferences("ab_mediation_evs", 0);
        this.client = MediationConfigClient.getInstance();
    }

    public static MediationConfigClient getClient(MediationEventStore mediationEventStore) {
        return mediationEventStore.client;
    }

    public static Set<String> sendPending(MediationConfigClient client, List<EventPayload> list) {
        return sendInBatches(client, list);
    }

    /**
     * Synchronized on the class, so only one instance is built. loadStored runs before the
     * instance is returned, which also starts a first flush.
     */
    public synchronized static MediationEventStore getInstance() {
        if (instance == null) {
            instance = new MediationEventStore();
            instance.loadStored();
        }
        return instance;
    }

    /**
     * Clears flushing first so the pending flush below can start. It removes the sent ids from
     * disk and memory, and in the same pass drops expired events from memory.
     */
    private synchronized void removeEvents(Set<String> set) {
        this.flushing = false;
        SharedPreferences.Editor edit = this.prefs.edit();
        for (String remove : set) {
            edit.remove(remove);
        }
        edit.apply();
        Iterator<StoredEvent> it = this.entries.iterator();
        while (it.hasNext()) {
            StoredEvent next = it.next();
            if (next.isExpired() || set.contains(next.id)) {
                it.remove();
            }
        }
        // A flush requested during the upload runs now and picks up events that were marked while
        // the batch was out.
        if (this.pendingFlush) {
            this.pendingFlush = false;
            flush();
        }
    }

    /**
     * LOADING and LOADED events stay in memory only. A null JSON skips the write, but a SEND_NOW
     * event still flushes.
     */
    private void persist(StoredEvent storedEvent) {
        if ((storedEvent.state == EventState.SEND_SOON || storedEvent.state == EventState.SEND_NOW)) {
            String json = storedEvent.toJson();
            if (json != null) {
                SharedPreferences.Editor edit = this.prefs.edit();
                edit.putString(storedEvent.id, json);
                edit.apply();
            }
            if (storedEvent.state == EventState.SEND_NOW) {
                flush();
            }
        }
    }

    public static void removeSent(MediationEventStore mediationEventStore, Set<String> set) {
        mediationEventStore.removeEvents(set);
    }

    public static String getTag() {
        return TAG;
    }

    /**
     * Empties the given list in batches of at most 32 events per AdConfig; for example, 70 events
     * go out as 32, 32 and 6. Returns the ids of the batches that fetchStats accepted.
     */
    public static Set<String> sendInBatches(MediationConfigClient client, List<EventPayload> list) {
        Set<String> set = new HashSet<>();
        while (list.size() > 0) {
            AdMessages.AdConfig.AdConfigBuilder newBuilder = AdMessages.AdConfig.newBuilder();
            List<String> arrayList = new ArrayList<>();
            int min = Math.min(list.size(), 32);
            for (int i = 0; i < min; i++) {
                EventPayload remove = list.remove(0);
                newBuilder.addEvent(remove.proto);
                arrayList.add(remove.id);
            }
            // Ids of a batch that fails to send are not reported as sent
            try {
                client.fetchStats((AdMessages.AdConfig) newBuilder.build());
                set.addAll(arrayList);
            } catch (IOException e) {
            } catch (com.appbrain.f.a ignored) {
            }
        }
        return set;
    }

    /**
     * Rebuilds entries from every stored key and deletes unparsable or expired entries from disk.
     */
    private synchronized void loadStored() {
        SharedPreferences.Editor edit = this.prefs.edit();
        for (Map.Entry<String, ?> entry : this.prefs.getAll().entrySet()) {
            StoredEvent storedEvent = StoredEvent.fromStorage((String) entry.getKey(), (String) entry.getValue());
            if (storedEvent == null || storedEvent.isExpired()) {
                edit.remove((String) entry.getKey());
            } else {
                this.entries.add(storedEvent);
            }
        }
        // Sorting puts the oldest first. Over 256, the oldest surplus is removed from disk and
        // memory; for example, 300 stored events leave the newest 256.
        Collections.sort(this.entries);
        if (this.entries.size() > 256) {
            List<StoredEvent> subList = this.entries.subList(0, this.entries.size() - 256);
            for (StoredEvent storedEvent2 : subList) {
                edit.remove(storedEvent2.id);
            }
            // Clearing the subList view removes those elements from entries itself.
            subList.clear();
        }
        edit.apply();
        // Sends whatever was already due from an earlier run.
        flush();
    }

    /**
     * Not synchronized itself; it runs under the instance lock held by its synchronized callers.
     */
    private void flush() {
        if (this.flushing) {
            this.pendingFlush = true;
            return;
        }
        List<EventPayload> arrayList = new ArrayList<>();
        for (StoredEvent storedEvent : this.entries) {
            // SEND_NOW events go at once, and SEND_SOON events go only once they are older than
            // their timeout.
            if (storedEvent.state == EventState.SEND_NOW || (storedEvent.state == EventState.SEND_SOON && storedEvent.getAgeMillis() > storedEvent.getTimeoutMillis())) {
                arrayList.add(storedEvent.toPayload());
            }
        }
        if (!arrayList.isEmpty()) {
            // Events stay in entries until their ids are removed, so unsent ones are picked up
            // again by a later flush.
            this.flushing = true;
            new SetSyncTask(this, arrayList).execute(new Void[0]);
        }
    }

    /**
     * Scans from the end, where the newest events sit. Returns null for unknown or removed ids,
     * and every caller then returns without doing anything.
     */
    private StoredEvent findEvent(String str) {
        for (int size = this.entries.size() - 1; size >= 0; size--) {
            if (((StoredEvent) this.entries.get(size)).id.equals(str)) {
                return (StoredEvent) this.entries.get(size);
            }
        }
        return null;
    }

    /**
     * Returns null when ProtoMapper yields no info. At the 256 cap it evicts entries[0], the
     * oldest, from memory and disk before adding. A new event starts as LOADING, so persist writes
     * nothing yet.
     */
    public final synchronized String createEvent(Listener listener, AdEventProtos.AdType.AdKind adType) {
        AdEventProtos.AdType info = ProtoMapper.map(listener, adType);
        if (info == null) {
            return null;
        }
        if (this.entries.size() == 256) {
            this.prefs.edit().remove(((StoredEvent) this.entries.remove(0)).id).apply();
        }
        StoredEvent create = StoredEvent.create(info);
        this.entries.add(create);
        persist(create);
        return create.id;
    }

    public final synchronized void markSendNow(String str) {
        StoredEvent findEvent = findEvent(str);
        if (findEvent == null) {
            return;
        }
        findEvent.state = EventState.SEND_NOW;
        persist(findEvent);
    }

    /**
     * LOADED makes persist a no-op, so this result is kept in memory only, and isExpired drops the
     * event after two days.
     */
    public final synchronized void markLoaded(String str, ByteString result) {
        StoredEvent findEvent = findEvent(str);
        if (findEvent == null) {
            return;
        }
        findEvent.state = EventState.LOADED;
        findEvent.recordResult(result, AdMessages.ResultCode.LOADED);
        persist(findEvent);
    }

    /**
     * Adds a result without changing state; the result reaches disk only if the event is already
     * SEND_SOON or SEND_NOW.
     */
    public final synchronized void markLoadedWithPayload(String str, ByteString result, Timing timing) {
        StoredEvent findEvent = findEvent(str);
        if (findEvent == null) {
            return;
        }
        findEvent.recordResult(result, timing.toResultType());
        persist(findEvent);
    }

    public final synchronized void recordPayload(String str, String str2) {
        StoredEvent findEvent = findEvent(str);
        if (findEvent == null) {
            return;
        }
        findEvent.builder.setPlacementId(str2);
        persist(findEvent);
    }

    /**
     * Stores the milliseconds since creation through setRetryCount; for example, an event created
     * 1500 ms ago stores 1500. updateElapsed and markSendNowWithDuration measure from this point.
     */
    public final synchronized void markSendSoon(String str) {
        StoredEvent findEvent = findEvent(str);
        if (findEvent == null) {
            return;
        }
        findEvent.builder.setRetryCount((int) (System.currentTimeMillis() - findEvent.builder.getTimestamp()));
        findEvent.state = EventState.SEND_SOON;
        persist(findEvent);
    }

    public final synchronized void markShown(String str, ByteString result) {
        StoredEvent findEvent = findEvent(str);
        if (findEvent == null) {
            return;
        }
        findEvent.recordResult(result, AdMessages.ResultCode.SHOWN);
        persist(findEvent);
    }

    /**
     * Like markShown but uses the timing's result type, and it also queues the event for immediate
     * upload.
     */
    public final synchronized void markShownWithPayload(String str, ByteString result, Timing timing) {
        StoredEvent findEvent = findEvent(str);
        if (findEvent == null) {
            return;
        }
        findEvent.recordResult(result, timing.toResultType());
        findEvent.state = EventState.SEND_NOW;
        persist(findEvent);
    }

    public final synchronized void updateElapsed(String str) {
        StoredEvent findEvent = findEvent(str);
        if (findEvent == null) {
            return;
        }
        // Milliseconds since the SEND_SOON mark. For example, created at 10000 and marked at 11500
        // stores 1500; at time 14000 the result is 14000 - (10000 + 1500) = 2500.
        findEvent.builder.setErrorCode((int) (System.currentTimeMillis() - (findEvent.builder.getTimestamp() + findEvent.builder.getRetryCount())));
        persist(findEvent);
    }

    public final synchronized void markTimeout(String str, ByteString result) {
        StoredEvent findEvent = findEvent(str);
        if (findEvent == null) {
            return;
        }
        findEvent.recordResult(result, AdMessages.ResultCode.TIMEOUT);
        persist(findEvent);
    }

    public final synchronized void markSendNowWithDuration(String str) {
        StoredEvent findEvent = findEvent(str);
        if (findEvent == null) {
            return;
        }
        // The same interval as updateElapsed but in whole seconds, so 2500 ms stores 2; the event
        // is also sent immediately.
        findEvent.builder.setLoadTime((int) ((System.currentTimeMillis() - (findEvent.builder.getTimestamp() + findEvent.builder.getRetryCount())) / 1000));
        findEvent.state = EventState.SEND_NOW;
        persist(findEvent);
    }

    /**
     * Pairs a built proto with its store id so that sent batches can report ids back.
     */
    private static final class EventPayload {
        public final String id;
        public final AdMessages.AdEvent proto;

        public EventPayload(AdMessages.AdEvent eventProto, String str) {
            this.proto = eventProto;
            this.id = str;
        }
    }

    private static final class StoredEvent implements Comparable {
        public static Random random = new Random();
        public final AdMessages.AdEvent.AdEventBuilder builder;
        public final String id;
        public EventState state;

        /**
         * An id is the creation time in milliseconds, an underscore and a random hex int, so two
         * events made in the same millisecond differ unless the random ints collide.
         */
        public static StoredEvent create(AdEventProtos.AdType proto) {
            long currentTimeMillis = System.currentTimeMillis();
            AdMessages.AdEvent.AdEventBuilder timestamp = AdMessages.AdEvent.newBuilder().setInfo(proto).setTimestamp(currentTimeMillis);
            StringBuilder sb = new StringBuilder();
            sb.append(currentTimeMillis);
            sb.append("_");
            sb.append(Integer.toHexString(random.nextInt()));
            return new StoredEvent(timestamp, sb.toString());
        }

        /**
         * Rebuilds an event from its stored JSON. Malformed JSON or proto bytes return null, which
         * loadStored deletes.
         */
        public static StoredEvent fromStorage(String str, String str2) {
            try {
                // Keeps the checked parse exception catchable
                if (false) {
                    throw (InvalidProtocolBufferException) null;
                }
                JSONObject jSONObject = new JSONObject(str2);
                AdMessages.AdEvent.AdEventBuilder adEventBuilder = (AdMessages.AdEvent.AdEventBuilder) AdMessages.AdEvent.newBuilder().mergeFrom(Base64.decode(jSONObject.getString("proto"), 0));
                StoredEvent storedEvent = new StoredEvent(adEventBuilder, str);
                storedEvent.state = EventState.values()[jSONObject.getInt("state")];
                return storedEvent;
            } catch (JSONException unused) {
                getTag();
                return null;
            } catch (InvalidProtocolBufferException unused2) {
                getTag();
                return null;
            }
        }

        /**
         * A timestamp in the future, such as after a clock change, is reset to now and counts as
         * age 0.
         */
        public final long getAgeMillis() {
            long currentTimeMillis = System.currentTimeMillis();
            long timestamp = currentTimeMillis - this.builder.getTimestamp();
            if (timestamp >= 0) {
                return timestamp;
            }
            this.builder.setTimestamp(currentTimeMillis);
            return 0L;
        }

        public final void recordResult(ByteString result, AdMessages.ResultCode resultType) {
            this.builder.addResult(AdMessages.AdResult.newBuilder().setData(result).setResult(resultType));
        }

        public final long getTimeoutMillis() {
            // 1 hour for interstitials and 4 hours for every other kind.
            return TimeUnit.HOURS.toMillis(this.builder.getInfo().getKind() == AdEventProtos.AdType.AdKind.INTERSTITIAL ? 1 : 4);
        }

        /**
         * LOADING events expire after 1 hour and LOADED ones after 2 days; SEND_SOON and SEND_NOW
         * events never expire.
         */
        public final boolean isExpired() {
            if (this.state == EventState.LOADING && getAgeMillis() > TimeUnit.HOURS.toMillis(1)) {
                return true;
            }
            if (this.state != EventState.LOADED || getAgeMillis() <= TimeUnit.DAYS.toMillis(2)) {
                return false;
            }
            return true;
        }

        @Override
        public final int compareTo(@NonNull Object obj) {
            StoredEvent storedEvent = (StoredEvent) obj;
            long timestamp = this.builder.getTimestamp() - storedEvent.builder.getTimestamp();
            if (timestamp < 0) {
                return -1;
            }
            return timestamp > 0 ? 1 : 0;
        }

        public StoredEvent(AdMessages.AdEvent.AdEventBuilder adEventBuilder, String str) {
            // New and restored events both start as LOADING; fromStorage then overwrites the state
            // with the stored one.
            this.state = EventState.LOADING;
            this.builder = adEventBuilder;
            this.id = str;
        }

        /**
         * The JSON holds the Base64 proto bytes and the state ordinal; a JSON failure returns null
         * and nothing is written.
         */
        public final String toJson() {
            try {
                JSONObject jSONObject = new JSONObject();
                jSONObject.put("proto", Base64.encodeToString(((AdMessages.AdEvent) this.builder.build()).toByteArray(), 0));
                jSONObject.put("state", this.state.ordinal());
                return jSONObject.toString();
            } catch (JSONException unused) {
                getTag();
                return null;
            }
        }

        public final EventPayload toPayload() {
            return new EventPayload((AdMessages.AdEvent) this.builder.build(), this.id);
        }
    }

    /**
     * Ordinals are persisted and read back by index, so the order of these constants is part of
     * the stored format.
     */
    private enum EventState {
        LOADING,
        LOADED,
        SEND_SOON,
        SEND_NOW;
    }
}
