/*
 * Wraps a WebResourceRequest so the URL can be replaced while the method, headers and flags still
 * come from the original request. The URL starts as the wrapped request's own, and setUrl swaps it
 * for the value that getUrl() returns.
 */
package unnamed;

import android.net.Uri;
import android.webkit.WebResourceRequest;

import java.util.Map;

/**
 * A WebResourceRequest whose URL can be changed; the rest comes from the wrapped request.
 */
public class RequestWrapper implements WebResourceRequest {
    public final WebResourceRequest request;
    public Uri url;

    public RequestWrapper(WebResourceRequest request) {
        this.request = request;
        // Copied once here, so later setUrl calls never touch the wrapped request.
        this.url = request.getUrl();
    }

    public static RequestWrapper wrap(WebResourceRequest request) {
        return new RequestWrapper(request);
    }

    public void setUrl(String url) {
        // Uri.parse does not validate, so a malformed string still becomes the URL returned below.
        this.url = Uri.parse(url);
    }

    @Override
    public Uri getUrl() {
        return url;
    }

    @Override
    public boolean isForMainFrame() {
        // This and the methods below pass straight through to the original request.
        return request.isForMainFrame();
    }

    @Override
    public boolean isRedirect() {
        return request.isRedirect();
    }

    @Override
    public boolean hasGesture() {
        return request.hasGesture();
    }

    @Override
    public String getMethod() {
        return request.getMethod();
    }

    @Override
    public Map<String, String> getRequestHeaders() {
        return request.getRequestHeaders();
    }
}
