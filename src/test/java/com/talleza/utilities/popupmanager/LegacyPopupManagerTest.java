/*
 * Checks that LegacyPopupManager shows the popup described by a JSON endpoint, and reuses it when
 * the server's md5 is unchanged. A loopback HttpServer answers mode=md5 queries with only the md5
 * and other queries with the full popup, counting the full fetches. The listener records each
 * dialog shown and bumps answers on either outcome. request() polls that counter to know when the
 * asynchronous call has finished.
 */
package com.talleza.utilities.popupmanager;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.sun.net.httpserver.HttpServer;
import com.talleza.utilities.TallezaMultimediaApplication;
import com.talleza.utilities.popupmanager.util.LegacyPopUpMessage;
import com.talleza.utilities.popupmanager.util.LegacyPopupListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = TallezaMultimediaApplication.class)
public class LegacyPopupManagerTest {
    /**
     * Popup served on full fetches; its md5 equals the one in the md5-only reply, which is what
     * lets the second request avoid a full download.
     */
    private static final String POPUP = "{\"title\":\"Aviso\",\"message\":\"Nueva version\",\"cadence\":0,\"ok_button\":\"Vale\","
            + "\"cancel_button\":\"Cerrar\",\"special_button\":\"settings\",\"md5\":\"abc123\"}";

    private HttpServer server;
    /**
     * Atomic because the server handler runs on the HttpServer's thread while the test thread
     * reads the count.
     */
    private final AtomicInteger fullFetches = new AtomicInteger();
    private final List<MaterialDialog> shown = new ArrayList<>();
    /**
     * Counts listener calls of either kind; request() compares it with its value before the call
     * to detect completion.
     */
    private int answers;

    private final LegacyPopupListener listener = new LegacyPopupListener() {
        @Override
        public void onPopupSow(MaterialDialog dialog, LegacyPopUpMessage message, boolean isAdminMode) {
            shown.add(dialog);
            answers++;
        }

        @Override
        public void onPopupNotSow() { answers++; }

        @Override
        public void onPopupPositive(LegacyPopUpMessage message) { }

        @Override
        public void onPopupNegative(LegacyPopUpMessage message) { }

        @Override
        public void onPopupSpecial(LegacyPopUpMessage message) { }
    };

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/popup", exchange -> {
            // The query is never null here because every request URL carries app=test; anything
            // without mode=md5 counts as a full fetch.
            boolean md5Only = exchange.getRequestURI().getQuery().contains("mode=md5");
            if (!md5Only) fullFetches.incrementAndGet();
            byte[] body = (md5Only ? "{\"md5\":\"abc123\"}" : POPUP).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private void request(Activity activity) throws InterruptedException {
        int before = answers;
        LegacyPopupManager.request(activity, "http://127.0.0.1:" + server.getAddress().getPort() + "/popup?app=test", false, listener);
        // Waits up to about five seconds, idling the main looper so posted listener calls run.
        for (int i = 0; i < 200 && answers == before; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void showsThePopupAndRefetchesOnlyWhenTheMd5Changes() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        request(activity);
        // The second call meets the same md5 and must still show a dialog.
        request(activity);

        assertEquals(2, shown.size());
        // One full fetch across two requests shows the second dialog was built from the popup
        // already held, not downloaded again.
        assertEquals(1, fullFetches.get());
        MaterialDialog dialog = shown.get(1);
        assertTrue(dialog.isShowing());
        assertEquals("Aviso", dialog.getTitleView().getText().toString());
        assertEquals("Nueva version", ((TextView) dialog.getContentView()).getText().toString());
        // special_button "settings" appears on the neutral button as "Ajustes", so the label is
        // mapped and not copied from the JSON.
        assertEquals("Ajustes", dialog.getActionButton(com.afollestad.materialdialogs.DialogAction.NEUTRAL).getText().toString());
    }
}
