/*
 * Runs MediationEventStore against a local HTTP server that records each request's query string
 * and decodes its body as one AdConfig batch. setUp points the medserver endpoint at that server
 * and clears the store singleton, so each test gets a new store. One test sends an event and waits
 * until the store's entries and its preferences are empty. The other has the server answer 500 and
 * checks that the event stays both in memory and in preferences. Both tests poll with ten-second
 * deadlines.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import backend.Backend;

import com.google.protobuf.ByteString;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MediationEventStoreTest {
    /**
     * Copy-on-write lists, because the server's handler adds to them on its own thread while the
     * test thread reads them.
     */
    private final List<String> actions = new CopyOnWriteArrayList<>();
    private final List<AdMessages.AdConfig> batches = new CopyOnWriteArrayList<>();
    private Backend mediationServer;
    /**
     * Volatile, so a status a test sets is seen by the server thread that answers the request.
     */
    private volatile int answer = 200;

    @Before
    public void setUp() throws Exception {
        // The mediation server stand-in: receives the event batches' bytes and answers with no stats.
        mediationServer = Backend.start().handle("/api/mediation", exchange -> {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody()) {
                in.transferTo(body);
            }
            actions.add(exchange.getRequestURI().getQuery());
            // Each request body is parsed as one AdConfig, so batches holds one element per
            // request received.
            batches.add((AdMessages.AdConfig) AdMessages.AdConfig.newBuilder().mergeFrom(body.toByteArray()).build());
            Backend.send(exchange, answer, "application/x-protobuf", new byte[0]);
        });
        EndpointBuilder.overrides.put("medserver", mediationServer.url());
        AppContext.init(RuntimeEnvironment.getApplication());
        // Cleared after AppContext.init so that getInstance builds a new store for this test's
        // application rather than returning one from an earlier test.
        MediationEventStore.instance = null;
    }

    @After
    public void tearDown() {
        mediationServer.stop();
        // Removing the override keeps later tests from reaching this stopped server.
        EndpointBuilder.overrides.clear();
    }

    @Test
    public void pendingEventsAreSentToTheMediationServerAndCleared() throws Exception {
        MediationEventStore store = MediationEventStore.getInstance();
        // createEvent returns the id that the later mark and record calls take.
        String id = store.createEvent(new Listener(3), AdEventProtos.AdType.AdKind.BANNER);
        assertNotNull(id);
        store.markLoaded(id, ByteString.copyFromUtf8("network answer"));
        store.recordPayload(id, "placement");
        store.markSendNow(id);

        long deadline = System.currentTimeMillis() + 10000;
        while (batches.isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
        assertEquals("action=stat", actions.get(0));
        AdMessages.AdEvent sent = (AdMessages.AdEvent) batches.get(0).events.get(0);
        assertEquals(AdEventProtos.AdType.AdKind.BANNER, sent.getInfo().getKind());
        assertEquals(3, sent.getInfo().weight);
        assertEquals("placement", sent.placementId);
        assertEquals(AdMessages.ResultCode.LOADED.getNumber(), ((AdMessages.AdResult) sent.results.get(0)).result);

        deadline = System.currentTimeMillis() + 10000;
        // The entries empty only after the batch has been sent, so the test keeps idling the main
        // looper until they do or the deadline passes.
        while (!store.entries.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(store.entries.isEmpty());
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("ab_mediation_evs", Context.MODE_PRIVATE).getAll().isEmpty());
        // Still a single batch, so nothing was sent again while the test waited.
        assertEquals(1, batches.size());
    }

    @Test
    public void eventsOfABatchTheServerRefusesStayStored() throws Exception {
        answer = 500;
        MediationEventStore store = MediationEventStore.getInstance();
        String id = store.createEvent(new Listener(1), AdEventProtos.AdType.AdKind.INTERSTITIAL);
        store.markTimeout(id, ByteString.EMPTY);
        store.markSendNow(id);

        long deadline = System.currentTimeMillis() + 10000;
        // The loop waits both for the request to arrive and for flushing to end, so the store's
        // state is read only after the 500 has been handled.
        while ((batches.isEmpty() || store.flushing) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(1, batches.size());
        assertEquals(1, store.entries.size());
        // The event id is a key in the preferences, showing that the refused event was kept in
        // storage as well as in entries.
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("ab_mediation_evs", Context.MODE_PRIVATE).contains(id));
    }
}
