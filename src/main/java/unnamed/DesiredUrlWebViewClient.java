package unnamed;

import android.app.Activity;
import android.webkit.WebView;

import es.talleza.hardtrick.core.CancelRunnable;
import es.talleza.hardtrick.core.WebViewProvider;
import es.talleza.hardtrick.interfaces.ReturnInterface;

/**
 * Hands on the requests that hold the desired content and every urlsToFind part (all of them when
 * urlsToFind is null) to DesiredUrlChromeClient.
 */
public class DesiredUrlWebViewClient extends UrlWebViewClient {
    public final String[] urlsToFind;
    public final String desiredContent;

    public DesiredUrlWebViewClient(String[] urlsToFind, String tag, String desiredContent, CancelRunnable cancelRunnable, Activity activity, WebView webView, ReturnInterface returnInterface) {
        super(null, tag, null, cancelRunnable, activity, webView, returnInterface);
        this.urlsToFind = urlsToFind;
        this.desiredContent = desiredContent;
    }

    @Override
    public void check(String url) {
        // A request is handed on only when it contains desiredContent and, if urlsToFind is given,
        // passes it as well.
        if (url.contains(desiredContent) && (urlsToFind == null || WebViewProvider.isContained(url, urlsToFind))) {
            super.check(url);
        }
    }
}
