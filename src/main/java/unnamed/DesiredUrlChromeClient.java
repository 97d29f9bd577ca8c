package unnamed;

import android.app.Activity;
import android.webkit.WebView;

import es.talleza.hardtrick.core.CancelRunnable;
import es.talleza.hardtrick.interfaces.ReturnInterface;

/**
 * Matches the desired content in the requests that DesiredUrlWebViewClient hands on and in the
 * page's console lines; a match holding a blocked keyword is passed over.
 */
public class DesiredUrlChromeClient extends UrlChromeClient {

    public DesiredUrlChromeClient(String desiredContent, String[] keywordsToBlock, CancelRunnable cancelRunnable, Activity activity, WebView webView, ReturnInterface returnInterface, String tag) {
        super(tag, false, keywordsToBlock, new String[]{desiredContent}, cancelRunnable, activity, webView, returnInterface);
        // Set after super, so console lines are matched as well as requests.
        this.useConsole = true;
    }
}
