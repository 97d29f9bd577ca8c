/*
 * Intercepts each resource request a WebView makes. A URL containing any blocked keyword gets an
 * empty plain-text body instead of loading. Any other URL has each urlsToReplace part stripped and
 * goes to the UrlChromeClient set on the same WebView. Returning null lets an unblocked request
 * load normally.
 */
package unnamed;

import android.app.Activity;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.talleza.utilities.Logs;

import es.talleza.hardtrick.core.CancelRunnable;
import es.talleza.hardtrick.interfaces.ReturnInterface;

/**
 * Watches every request of the page: one that holds a blocked keyword gets an empty response; the
 * others, with the urlsToReplace parts removed, go to the WebView's UrlChromeClient to be matched.
 */
public class UrlWebViewClient extends WebViewClient {
    public final String[] urlsToReplace;
    public final String tag;
    public final String[] keywordsToBlock;
    public final CancelRunnable cancelRunnable;
    public final Activity activity;
    public final WebView webView;
    public final ReturnInterface returnInterface;
    public boolean logging = true;

    public UrlWebViewClient(String[] urlsToReplace, String tag, String[] keywordsToBlock, CancelRunnable cancelRunnable, Activity activity, WebView webView, ReturnInterface returnInterface) {
        this.urlsToReplace = urlsToReplace;
        this.tag = tag;
        this.keywordsToBlock = keywordsToBlock;
        this.cancelRunnable = cancelRunnable;
        this.activity = activity;
        this.webView = webView;
        this.returnInterface = returnInterface;
    }

    /**
     * Uses a plain substring test on the URL: a null array blocks nothing, and any single keyword
     * match blocks.
     */
    public static boolean isBlocked(String url, String[] keywords) {
        if (keywords != null) {
            for (String keyword : keywords) {
                if (url.contains(keyword)) return true;
            }
        }
        return false;
    }

    /**
     * Called on a WebView thread: the match is made on the UI thread.
     */
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        String url = request.getUrl().toString();
        if (isBlocked(url, keywordsToBlock)) {
            if (logging) Logs.verbose(tag, "Blocked: " + url);
            return new WebResourceResponse("text/plain", "UTF-8", EmptyResponse.EMPTY_STREAM);
        }
        // Stripping comes after the block test, so keywords are checked against the unmodified
        // URL.
        if (urlsToReplace != null) {
            for (String part : urlsToReplace) url = url.replace(part, "");
        }
        // The lambda can't capture the reassigned url, so it gets a final copy.
        final String requestUrl = url;
        // Interception runs off the UI thread, so the match is posted to the activity's UI thread.
        activity.runOnUiThread(() -> check(requestUrl));
        return null;
    }

    public void check(String url) {
        // If the WebView has another kind of chrome client, the URL is dropped.
        WebChromeClient chromeClient = webView.getWebChromeClient();
        if (chromeClient instanceof UrlChromeClient) ((UrlChromeClient) chromeClient).check(url);
    }
}
