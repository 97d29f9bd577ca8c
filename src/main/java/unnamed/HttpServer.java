package unnamed;

import es.talleza.multicast.transcoding.util.CastUtils;
import es.talleza.multicast.transcoding.util.TranscodeNanoHTTPD;

import java.util.HashMap;

/**
 * Local HTTP server whose subclass builds the response for each request.
 */
public abstract class HttpServer extends TranscodeNanoHTTPD {

    public HttpServer(String ip, int port) {
        super(ip, port);
    }

    public abstract TranscodeNanoHTTPD.Response createResponse(TranscodeNanoHTTPD.IHTTPSession request);

    @Override
    public Response serve(IHTTPSession session) {
        // Every request goes to the subclass, and nothing is handled here.
        return createResponse(session);
    }

    /**
     * Sends the client on to url, which it then asks for itself.
     */
    public TranscodeNanoHTTPD.Response getRedirectResponse(String url, HashMap<String, String> headers) {
        // A 302 Found with no body. The client follows the Location header.
        TranscodeNanoHTTPD.Response response = new TranscodeNanoHTTPD.Response(Response.Status.FOUND, MIME_HTML, null);
        response.addHeader("Location", url);
        return response;
    }

    /**
     * Sends the client to the original URL, without the "#..." tags.
     */
    public TranscodeNanoHTTPD.Response getOriginalUrlResponse(String url) {
        // Only the cleaned URL is sent on, with no extra headers.
        return getRedirectResponse(CastUtils.cleanFinalUrl(url), null);
    }
}
