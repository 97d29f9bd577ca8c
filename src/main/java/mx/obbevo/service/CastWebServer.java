/*
 * Runs a local HTTP server on port 8180 that relays an HLS stream to other devices on the network.
 * A /htproxy/ request with a url parameter fetches the current stream's playlist and rewrites its
 * absolute URLs into path tokens, so the player sends its segment requests back here. Other
 * /htproxy/ requests fetch a segment, either relative to the stream's address or from a decoded
 * absolute URL whose host appeared in a playlist already served. Any other path is forwarded to
 * the stream's protocol, host and port. The headers from urlResult go on every upstream request.
 */
package mx.obbevo.service;

import android.util.Base64;

import com.talleza.utilities.HttpUtils;
import com.talleza.utilities.Logs;
import com.talleza.utilities.Net;

import es.talleza.hardtrick.core.UrlResult;

import fi.iki.elonen.NanoHTTPD;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CastWebServer extends NanoHTTPD {
    public final String TAG = CastWebServer.class.getSimpleName();
    public UrlResult urlResult;
    public String urlResultFinalUrl;
    /**
     * Captures the authority after an HTTPS_ or HTTP_ token, up to a slash, whitespace, quote, ?
     * or #. For example, "HTTPS_cdn.example:443/a.ts" gives "cdn.example:443", which is the form
     * URL.getAuthority returns later.
     */
    private static final Pattern PLAYLIST_HOST = Pattern.compile("HTTPS?_([^/\\s\"?#]+)");
    /** The hosts that the served playlists point at: absolute segment URLs are fetched only there. */
    private final Set<String> playlistHosts = Collections.synchronizedSet(new HashSet<String>());

    private Response get404() {
        return newFixedLengthResponse(Response.Status.NOT_FOUND, "text/html", "<h1>No encontrado</h1>El recurso no se encuentra disponible");
    }

    private Response get500() {
        return newFixedLengthResponse(Response.Status.INTERNAL_ERROR, "text/html", "<h1>500 Internal Server Error</h1>No se ha podido procesar la request");
    }

    public CastWebServer(UrlResult urlResult, String urlResultFinalUrl) {
        super(8180);

        this.urlResult = urlResult;
        this.urlResultFinalUrl = urlResultFinalUrl;
    }

    public String getProxyEndpoint() {
        // Base address for other devices; proxied paths such as htproxy/ are appended after the
        // trailing slash.
        return "http://" + HttpUtils.getLocalIpAddress(true) + ":" + getListeningPort() + "/";
    }

    /**
     * The stream's own address, Base64 in the url parameter of urlResultFinalUrl.
     */
    private String getStreamUrl() {
        // Takes the text between the first "url=" and any later one. If there is no "url=",
        // indexing [1] throws, and serve's outer catch turns that into a 500.
        return new String(Base64.decode(urlResultFinalUrl.split("url=")[1].trim(), Base64.URL_SAFE)).replace("#proxy", "");
    }

    /**
     * playlistHosts is not cleared here, so hosts collected from earlier playlists stay accepted.
     */
    public void setUrlResult(UrlResult urlResult, String urlResultFinalUrl) {
        this.urlResult = urlResult;
        this.urlResultFinalUrl = urlResultFinalUrl;
    }

    @Override
    public void stop() {
        super.stop();
        Logs.warn(TAG, "STOP");
    }

    @Override
    public Response serve(IHTTPSession session) {
        try {
            if (session.getUri().contains("/htproxy/")) {
                if (urlResult != null) {
                    String originalUrl;
                    HashMap<String, String> headers = urlResult.headers != null ? urlResult.headers : new HashMap<>();

                    if (session.getParameters() != null && session.getParameters().containsKey("url")) {
                        originalUrl = new String(Base64.decode(session.getParameters().get("url").get(0), Base64.URL_SAFE)).replace("#proxy", "");
                        // Only the current stream's own playlist is relayed; any other decoded
                        // address gets a 404.
                        if (!originalUrl.equals(getStreamUrl())) {
                            return get404();
                        }
                        Logs.verbose(TAG, "originalUrl: " + originalUrl);
                        // Rewrite the playlist's URLs so that segment requests come back through this proxy
                        String response = Net.Get(originalUrl, headers).replace("https://", "HTTPS_").replace("http://", "HTTP_").replace("%3D", "___=___").replace("%3B", "___;___");
                        Matcher hosts = PLAYLIST_HOST.matcher(response);
                        // Each served playlist adds its hosts to the set, and the set only grows.
                        while (hosts.find()) {
                            playlistHosts.add(hosts.group(1));
                        }

                        Response nAux = newFixedLengthResponse(Response.Status.OK, "application/vnd.apple.mpegurl", response);
                        nAux.addHeader("Access-Control-Allow-Origin", "*");
                        return nAux;
                    } else {
                        Logs.error(TAG, "Entramos al ts " + session.getUri());
                        String tsUrl;

                        // After the prefix is stripped, a path that doesn't start with an HTTP
                        // token is a relative segment name.
                        if (!session.getUri().replace("/htproxy/", "").startsWith("HTTP")) {
                            originalUrl = getStreamUrl();
                            String[] split = originalUrl.trim().split("\\/");
                            int last = split.length - 1;
                            tsUrl = originalUrl.replace(split[last], "") + session.getUri().replace("/htproxy/", "");
                        } else {
                            // HTTPS_ is restored before HTTP_, because the HTTP_ replacement would
                            // otherwise match the start of "HTTPS_". The ___=___ and ___;___
                            // tokens go back to %3D and %3B.
                            tsUrl = session.getUri().replace("/htproxy/", "").replace("HTTPS_", "https://").replace("___=___", "%3D").replace("___;___", "%3B").replace("__PLUS__", "+").replace("HTTP_", "http://");
                            // An absolute segment is fetched only if its host:port was captured
                            // from a playlist served earlier.
                            if (!playlistHosts.contains(new URL(tsUrl).getAuthority())) {
                                return get404();
                            }
                        }

                        Logs.chunkLog(TAG, "Ts url: " + tsUrl);

                        try {
                            URL url = new URL(tsUrl);
                            URLConnection conection = url.openConnection();

                            for (Map.Entry<String, String> header : headers.entrySet()) {
                                conection.setRequestProperty(header.getKey(), header.getValue());
                            }

                            InputStream stream = conection.getInputStream();
                            // The upstream body is streamed to the client in chunks and is not
                            // buffered.
                            Response nAux = newChunkedResponse(Response.Status.OK, "video/mp2t", stream);

                            nAux.addHeader("Access-Control-Allow-Origin", "*");
                            return nAux;
                        } catch (Exception e) {
                            e.printStackTrace();
                            Logs.logException(e);
                            return get500();
                        }
                    }
                } else {
                    return get404();
                }
            } else {
                // This path does not check urlResult for null, so a null urlResult ends in the
                // outer catch as a 500.
                HashMap<String, String> headers = urlResult.headers != null ? urlResult.headers : new HashMap<>();

                Logs.error(TAG, "Entramos al ts " + session.getUri());
                String originalUrl = getStreamUrl();
                URL originUrl = new URL(originalUrl);
                String tsUrl;

                // The request path is appended to the stream's protocol, host and port, with
                // __PLUS__ turned back into "+".
                tsUrl =
                        originUrl.getProtocol() + "://" + originUrl.getHost() + ":" + originUrl.getPort() + session.getUri().replace("__PLUS__", "+");

                Logs.chunkLog(TAG, "Ts url: " + tsUrl);

                try {
                    URL url = new URL(tsUrl);
                    URLConnection conection = url.openConnection();

                    for (Map.Entry<String, String> header : headers.entrySet()) {
                        conection.setRequestProperty(header.getKey(), header.getValue());
                    }

                    InputStream stream = conection.getInputStream();
                    Response nAux = newChunkedResponse(Response.Status.OK, "video/mp2t", stream);

                    nAux.addHeader("Access-Control-Allow-Origin", "*");
                    return nAux;
                } catch (Exception e) {
                    e.printStackTrace();
                    Logs.logException(e);
                    return get500();
                }
            }
        } catch (Exception e) {
            // Anything the inner handlers don't catch, such as a malformed URL or a missing url=
            // part, becomes a 500.
            return get500();
        }
    }
}
