/*
 * Each proxy link carries its target URL Base64-encoded in the path. serve decodes it, checks it
 * against the set of URLs handed out, fetches it with the headers from the last getProxyEndpoint
 * call and sniffs its first bytes. A playlist is read whole and rewritten through getProxyUrl,
 * which adds every URL it finds to that set. Nested playlists, keys and segments therefore become
 * fetchable one level at a time. One static instance is kept, and getNewInstance stops the
 * previous one first.
 */
package es.talleza.multicast.transcoding;

import android.net.Uri;
import android.util.Base64;

import com.talleza.utilities.HttpUtils;
import com.talleza.utilities.Logs;
import com.talleza.utilities.Net;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import fi.iki.elonen.NanoHTTPD;

/**
 * HLS proxy for cast devices: /htproxy/<Base64 URL>/<its file name> fetches the URL with the
 * stream's headers. The file name keeps the extension that players check segments by. A playlist
 * comes back with each of its URLs pointing at this proxy again; anything else (the segments) is
 * streamed as it comes. Only the URLs that this proxy handed out are fetched.
 */
public class CastProxyHlsServer extends NanoHTTPD {
    public static final String TAG = "CastProxyHlsServer";
    private static final Pattern URI_ATTRIBUTE = Pattern.compile("URI=\"([^\"]*)\"");
    public static CastProxyHlsServer instance;
    /**
     * Shared by every request: a later getProxyEndpoint call replaces the headers used for all
     * URLs, including those of an earlier stream.
     */
    public HashMap<String, String> headers;
    /**
     * Synchronized because request threads read it while a playlist being rewritten adds to it; it
     * only grows for the life of the instance.
     */
    private final Set<String> proxiedUrls = Collections.synchronizedSet(new HashSet<String>());

    public CastProxyHlsServer() {
        // Port 0: any free port.
        super(HttpUtils.getLocalIpAddress(true), 0);
    }

    /**
     * Replaces the current proxy, which is stopped, with a new one (not started yet).
     */
    public static CastProxyHlsServer getNewInstance() {
        if (instance != null) {
            instance.destroy();
        }
        // The new instance must be started before getProxyEndpoint is called, because with port 0
        // the port is only known once the socket is bound.
        instance = new CastProxyHlsServer();
        return instance;
    }

    public static CastProxyHlsServer getInstance() {
        return instance;
    }

    /**
     * The address of url through this proxy, which fetches it with headers.
     */
    public String getProxyEndpoint(String url, HashMap<String, String> headers) {
        this.headers = headers;
        return getProxyUrl(url);
    }

    private String getProxyUrl(String url) {
        proxiedUrls.add(url);
        String name = Uri.parse(url).getLastPathSegment();
        return "http://" + getHostname() + ":" + getListeningPort() + "/htproxy/" + Base64.encodeToString(url.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP) + "/" + (name != null ? name : "index");
    }

    public void destroy() {
        stop();
        // Clears the static field only if it still points here, so destroying an old instance
        // never drops a newer one.
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    public Response serve(IHTTPSession session) {
        String[] path = session.getUri().split("/");
        // Example: "/htproxy/abc/seg1.ts" splits into "", "htproxy", "abc" and "seg1.ts". The file
        // name after the code is ignored.
        if (path.length < 3 || !"htproxy".equals(path[1])) {
            return newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, "Not found");
        }
        try {
            // Text that is not valid Base64 throws here and ends as the 500 response below.
            String url = new String(Base64.decode(path[2], Base64.URL_SAFE), StandardCharsets.UTF_8);
            if (!proxiedUrls.contains(url)) {
                return newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, "Not found");
            }
            InputStream upstream = Net.GetAsInputStream(url, headers);
            if (upstream == null) {
                return newFixedLengthResponse(Response.Status.INTERNAL_ERROR, MIME_PLAINTEXT, "Upstream failed");
            }
            BufferedInputStream stream = new BufferedInputStream(upstream);
            byte[] start = new byte[7];
            stream.mark(start.length);
            int length = 0;
            // read may return fewer bytes than asked, so it loops until it has 7 bytes or reaches
            // the end. mark lets reset put those bytes back, so nothing is lost from the body.
            for (int count; length < start.length && (count = stream.read(start, length, start.length - length)) > 0; ) {
                length += count;
            }
            stream.reset();
            Response response;
            // Detection is by content: a stream shorter than 7 bytes, or one not starting with
            // #EXTM3U, is streamed as a segment whatever its name.
            if ("#EXTM3U".equals(new String(start, 0, length, StandardCharsets.UTF_8))) {
                response = newFixedLengthResponse(Response.Status.OK, "application/x-mpegURL", rewritePlaylist(url, stream));
            } else {
                response = newChunkedResponse(Response.Status.OK, "video/mp2t", stream);
            }
            // Lets web-based players on other origins read the response.
            response.addHeader("Access-Control-Allow-Origin", "*");
            return response;
        } catch (Exception e) {
            Logs.logException(e);
            return newFixedLengthResponse(Response.Status.INTERNAL_ERROR, MIME_PLAINTEXT, "Proxy error");
        }
    }

    private String rewritePlaylist(String playlistUrl, InputStream stream) throws Exception {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        // Read to the end because every line may be rewritten; only streams that began with
        // #EXTM3U reach here.
        for (int count; (count = stream.read(buffer)) != -1; ) {
            body.write(buffer, 0, count);
        }
        stream.close();
        URL base = new URL(playlistUrl);
        StringBuilder playlist = new StringBuilder();
        for (String line : body.toString("UTF-8").split("\r?\n")) {
            String trimmed = line.trim();
            if (trimmed.isEmpty()) {
                playlist.append(line);
            } else if (trimmed.startsWith("#")) {
                // Keys, media renditions and init sections name their URL in a URI attribute.
                Matcher matcher = URI_ATTRIBUTE.matcher(line);
                StringBuffer tag = new StringBuffer();
                while (matcher.find()) {
                    // quoteReplacement stops a $ or \ in the new URL from being read as a group
                    // reference.
                    matcher.appendReplacement(tag, Matcher.quoteReplacement("URI=\"" + getProxyUrl(new URL(base, matcher.group(1)).toString()) + "\""));
                }
                matcher.appendTail(tag);
                playlist.append(tag);
            } else {
                // Any other non-empty line is a URL, and the proxied one is written without the
                // line's indentation.
                playlist.append(getProxyUrl(new URL(base, trimmed).toString()));
            }
            // Every line ends in \n, so CRLF playlists come back with LF endings.
            playlist.append('\n');
        }
        return playlist.toString();
    }
}
