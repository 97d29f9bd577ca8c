package unnamed;

import android.app.Activity;
import android.webkit.WebView;

import es.talleza.hardtrick.core.CancelRunnable;
import es.talleza.hardtrick.interfaces.ReturnInterface;

/**
 * JsWebView's chrome client: matches the desired parts in the requests and, with useConsole, in the
 * console lines; skips the first "repetitions" matches and removes the "replaces" parts.
 */
public class CustomWebChromeClient extends UrlChromeClient {

    public CustomWebChromeClient(boolean logging, String tag, boolean useConsole, String[] desired, String[] replaces, int repetitions, CancelRunnable cancelRunnable, Activity activity, WebView webView, ReturnInterface returnInterface) {
        super(tag, false, null, desired, cancelRunnable, activity, webView, returnInterface);
        // These are set after super, so the parent's constructor still sees its own defaults for
        // them.
        this.logging = logging;
        this.useConsole = useConsole;
        this.replaces = replaces;
        this.repetitions = repetitions;
    }
}
