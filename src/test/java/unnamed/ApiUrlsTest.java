/*
 * Checks that when the server in the app's base-URL setting no longer answers, a rescue
 * configuration served by another local backend moves the app's API calls to that backend. A
 * backend is started and stopped at once; a second one serves the API, rescue and ad-roller paths
 * and records each API path it receives. Once RescueLib has cached its configuration, launching
 * the app must reach MainActivity with a home list, and the moved backend must have received the
 * /api/users/social_connect/ call.
 */
package unnamed;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.google.firebase.auth.FirebaseUser;
import com.sun.net.httpserver.HttpHandler;
import com.talleza.utilities.DiskCache;
import com.talleza.utilities.Preferences;

import es.talleza.rescuelib.RescueLib;
import es.talleza.rescuelib.base.AppEndpoint;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;
import backend.BaseUrlFiles;
import backend.CatalogueHandler;
import mx.obbevo.AppLauncher;
import mx.obbevo.activities.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class ApiUrlsTest {

    @Test
    public void rescueEndpointMovesTheBackendCallsToItsServer() throws Exception {
        // The server of the app's setting is gone; the rescue file of the new one names it as the endpoint.
        AppLauncher.startBackend().stop();
        // Synchronized because the HTTP server's handler threads append while the test thread
        // reads.
        List<String> calls = Collections.synchronizedList(new ArrayList<>());
        CatalogueHandler catalogue = new CatalogueHandler();
        // Records the request path, then delegates to the catalogue, so the one wrapper serves
        // both /api/ and /live/.
        HttpHandler api = exchange -> {
            calls.add(exchange.getRequestURI().getPath());
            catalogue.handle(exchange);
        };
        Backend moved = Backend.start().handle("/api/", api).handle("/live/", api)
                .handle("/rescue_", new BaseUrlFiles()).handle("/adroller/", new BaseUrlFiles());
        try {
            // An earlier start fetched the rescue configuration.
            Preferences.write(RescueLib.HOST_SETTING, moved.url());
            RescueLib.init(AppEndpoint.PV);
            // Polls for up to 10000 ms. Each pass idles the main looper so RescueLib's main-thread
            // callbacks run, then sleeps 20 ms. The loop stops once the cache key holds a value or
            // the deadline passes, and the test goes on either way.
            long end = System.currentTimeMillis() + 10000;
            while (DiskCache.get().getAsString(RescueLib.CACHE_KEY) == null && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }

            Activity home = AppLauncher.start(new FirebaseUser("google.com", "g-ana-7", "ana@example.com", "Ana", null), false);
            assertTrue(home instanceof MainActivity);
            assertNotNull(AppLauncher.homeList(home.getWindow().getDecorView()));
            // The path being recorded by the moved backend shows the request went there and not to
            // the stopped server.
            assertTrue(calls.contains("/api/users/social_connect/"));
        } finally {
            // In finally, so the moved backend is stopped even when an assertion fails.
            AppLauncher.stop(moved);
        }
    }
}
