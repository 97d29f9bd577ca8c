/*
 * A WebViewClient from the same URL-matching family. It adds a logging switch to UrlWebViewClient,
 * and the constructor's argument order differs from the superclass's.
 */
package unnamed;

import android.app.Activity;
import android.webkit.WebView;

import es.talleza.hardtrick.core.CancelRunnable;
import es.talleza.hardtrick.interfaces.ReturnInterface;

/**
 * UrlWebViewClient that logs only when asked; the repetitions are counted by RepetitionChromeClient.
 */
public class RepetitionWebViewClient extends UrlWebViewClient {

    public RepetitionWebViewClient(String[] urlsToReplace, boolean logging, String tag, String[] keywordsToBlock, int repetitions, CancelRunnable cancelRunnable, Activity activity, WebView webView, ReturnInterface returnInterface) {
        // Logging is not passed up; it is set below, after the superclass constructor has
        // finished.
        super(urlsToReplace, tag, keywordsToBlock, cancelRunnable, activity, webView, returnInterface);
        this.logging = logging;
    }
}
