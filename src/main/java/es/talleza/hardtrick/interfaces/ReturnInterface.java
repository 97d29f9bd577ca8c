package es.talleza.hardtrick.interfaces;

import android.app.Activity;

/**
 * Receives the URL that a hidden WebView found, or "error" when its time ran out. JsWebView also
 * hands it to the page's JavaScript as "HTJS".
 */
public interface ReturnInterface {

    /**
     * url may be the literal "error" instead of a URL; check before using it.
     */
    void onReturnFromWebViewProvider(Activity activity, String url);
}
