/*
 * Runs the HLS proxy server against a local origin server. The test follows one link from its
 * proxied playlist URL to a rewritten segment request, checks that paths outside the proxy are
 * refused, and checks that the server stops on its own after its idle timeout.
 */
package es.talleza.hardtrick.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import backend.Backend;

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HlsWebServerTest {
    private static final String PLAYLIST = "#EXTM3U\n#EXTINF:4,\nseg1.ts\n";

    /** The origin answers only requests that carry the link's token header. */
    private static void origin(HttpExchange exchange) throws java.io.IOException {
        if (!"t1".equals(exchange.getRequestHeaders().getFirst("X-Token"))) {
            Backend.send(exchange, 403, "text/plain", new byte[0]);
        } else if (exchange.getRequestURI().toString().equals("/hls/list.m3u8?sig=a%2Bb")) {
            Backend.send(exchange, 200, "application/x-mpegURL", PLAYLIST.getBytes(StandardCharsets.UTF_8));
        } else {
            Backend.send(exchange, 200, "video/mp2t", exchange.getRequestURI().toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    public static String[] get(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // Responses of 400 and above are read from the error stream, so a 403 or 404 gives its
        // status instead of an exception.
        InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        for (int b; (b = in.read()) != -1; ) body.write(b);
        return new String[]{String.valueOf(connection.getResponseCode()), connection.getContentType(), body.toString("UTF-8")};
    }

    @Test
    public void proxiesThePlaylistAndSegmentsThenStopsWhenIdle() throws Exception {
        Backend backend = Backend.start().handle("/hls/", HlsWebServerTest::origin);
        UrlResult result = new UrlResult();
        result.hls_url = backend.url() + "/hls/list.m3u8?sig=a%2Bb#proxy";
        result.headers = new HashMap<>();
        result.headers.put("X-Token", "t1");
        result.replaces = new HashMap<>();
        // Each "seg" in a segment name becomes "chunk" before the segment URL is built.
        result.replaces.put("seg", "chunk");
        result.extraParams = new HashMap<>();
        result.extraParams.put("serverTimeOutInSeconds", "1");
        // The rewritten segment name fills __TS__, and tsParams fills __PARAMS__.
        result.extraParams.put("tsBaseUrl", backend.url() + "/hls/__TS__?__PARAMS__");
        result.extraParams.put("tsParams", "k=v");
        HlsWebServer server = HlsWebServer.getInstance(0);
        server.startServer();
        String proxy = "http://127.0.0.1:" + server.getListeningPort() + "/htproxy/";

        String finalUrl = server.getFinalUrl(result);
        assertTrue(finalUrl, finalUrl.endsWith(":" + server.getListeningPort() + "/htproxy/?url=" + Uri.encode(result.hls_url)));
        String[] playlist = get(proxy + finalUrl.substring(finalUrl.indexOf("?")));
        assertEquals("200", playlist[0]);
        assertEquals("application/x-mpegURL", playlist[1]);
        assertEquals(PLAYLIST, playlist[2]);
        String[] segment = get(proxy + "seg1.ts");
        assertEquals("video/mp2t", segment[1]);
        // Traced through the code, "seg1.ts" becomes "chunk1.ts" and is placed in tsBaseUrl with
        // "k=v", so the origin echoes this path.
        assertEquals("/hls/chunk1.ts?k=v", segment[2]);
        assertEquals("404", get("http://127.0.0.1:" + server.getListeningPort() + "/other")[0]);

        // This wait is well past the one-second serverTimeOutInSeconds.
        Thread.sleep(2500);
        assertFalse(server.isAlive());
        backend.stop();
    }
}
