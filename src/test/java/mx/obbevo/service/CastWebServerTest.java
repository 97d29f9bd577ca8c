/*
 * Proxies a playlist whose segments have absolute URLs, through the cast proxy server. The proxy
 * rewrites each segment URL to an "HTTP_" + host path under the proxy, fetches it from that host,
 * and answers 404 for a host that the playlist did not name.
 */
package mx.obbevo.service;

import static es.talleza.hardtrick.core.HlsWebServerTest.get;
import static org.junit.Assert.assertEquals;

import android.util.Base64;

import backend.Backend;

import es.talleza.hardtrick.core.UrlResult;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CastWebServerTest {

    @Test
    public void fetchesAbsoluteSegmentsOnlyFromTheHostsThatThePlaylistNames() throws Exception {
        Backend backend = Backend.start();
        String playlist = "#EXTM3U\n#EXTINF:4,\n" + backend.url() + "/hls/seg1.ts\n";
        // The origin echoes the path for any request that is not for a playlist, so a segment's
        // body shows which path was fetched.
        backend.handle("/hls/", exchange -> Backend.send(exchange, 200, "text/plain",
                (exchange.getRequestURI().getPath().endsWith(".m3u8") ? playlist : exchange.getRequestURI().getPath()).getBytes(StandardCharsets.UTF_8)));
        // The playlist URL travels as URL-safe Base64 with no line breaks in the url parameter.
        String stream = Base64.encodeToString((backend.url() + "/hls/list.m3u8").getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP);
        UrlResult result = new UrlResult();
        result.headers = new HashMap<>();
        CastWebServer server = new CastWebServer(result, "http://localhost/?url=" + stream);
        server.start();
        try {
            String proxy = "http://127.0.0.1:" + server.getListeningPort() + "/htproxy/";
            String host = new URL(backend.url()).getAuthority();
            assertEquals("#EXTM3U\n#EXTINF:4,\nHTTP_" + host + "/hls/seg1.ts\n", get(proxy + "?url=" + stream)[2]);
            assertEquals("/hls/seg1.ts", get(proxy + "HTTP_" + host + "/hls/seg1.ts")[2]);
            // This is the same port under the name localhost, which the playlist never used, so
            // the request is refused.
            assertEquals("404", get(proxy + "HTTP_localhost:" + new URL(backend.url()).getPort() + "/hls/seg1.ts")[0]);
        } finally {
            server.stop();
            backend.stop();
        }
    }
}
