/*
 * A WebChromeClient from the URL-matching family that adds two settings, a logging switch and a
 * count of matches to pass over. Everything else goes to UrlChromeClient.
 */
package unnamed;

import android.app.Activity;
import android.webkit.WebView;

import es.talleza.hardtrick.core.CancelRunnable;
import es.talleza.hardtrick.interfaces.ReturnInterface;

/**
 * UrlChromeClient that passes over the first "repetitions" matches and logs only when asked.
 */
public class RepetitionChromeClient extends UrlChromeClient {

    public RepetitionChromeClient(boolean logging, String tag, Boolean keepWindows, String[] keywordsToBlock, String[] urlsToFind, int repetitions, CancelRunnable cancelRunnable, Activity activity, WebView webView, ReturnInterface returnInterface) {
        // The superclass gets every argument except logging and repetitions.
        super(tag, keepWindows, keywordsToBlock, urlsToFind, cancelRunnable, activity, webView, returnInterface);
        // Both fields are set after super() returns, so anything the superclass constructor runs
        // still sees their previous values.
        this.logging = logging;
        this.repetitions = repetitions;
    }
}
