package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.webkit.WebView;

import com.google.gson.Gson;

import es.talleza.hardtrick.core.CancelRunnable;
import es.talleza.hardtrick.interfaces.ReturnInterface;

/**
 * JsWebView's view client: blocks the keywords, hands the other requests to CustomWebChromeClient,
 * and runs the javascript when the page has finished, or when a resource holding
 * javascriptOnUrl loads. With destroyOnEvaluate the script's value is the result. The desired parts
 * and repetitions are CustomWebChromeClient's.
 */
public class CustomWebViewClient extends UrlWebViewClient {
    public final String javascript;
    public final String javascriptOnUrl;
    public final boolean destroyOnEvaluate;

    public CustomWebViewClient(String[] keywordsToBlock, boolean logging, String tag, String[] desired, int repetitions, CancelRunnable cancelRunnable, Activity activity, WebView webView, ReturnInterface returnInterface, String javascript, String javascriptOnUrl, boolean destroyOnEvaluate) {
        super(null, tag, keywordsToBlock, cancelRunnable, activity, webView, returnInterface);
        this.logging = logging;
        this.javascript = javascript;
        this.javascriptOnUrl = javascriptOnUrl;
        this.destroyOnEvaluate = destroyOnEvaluate;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Without javascriptOnUrl the script runs on every finished page, which may happen more
        // than once for one load.
        if (TextUtils.isEmpty(javascriptOnUrl)) evaluate();
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        super.onLoadResource(view, url);
        // With javascriptOnUrl set, every resource whose address contains it runs the script
        // again.
        if (!TextUtils.isEmpty(javascriptOnUrl) && url.contains(javascriptOnUrl)) evaluate();
    }

    private void evaluate() {
        // Nothing runs without a script, or once the view has been taken off its parent.
        if (TextUtils.isEmpty(javascript) || webView.getParent() == null) return;
        webView.evaluateJavascript(javascript, value -> {
            // Without destroyOnEvaluate the value is dropped and the script runs only for its
            // effects.
            if (destroyOnEvaluate) {
                // The value comes as JSON: a string result is quoted.
                String result = value != null && value.startsWith("\"") ? new Gson().fromJson(value, String.class) : value;
                UrlChromeClient.report(cancelRunnable, activity, webView, returnInterface, tag, result);
            }
        });
    }
}
