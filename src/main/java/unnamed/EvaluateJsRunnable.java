package unnamed;

import android.app.Activity;
import android.webkit.WebView;

import es.talleza.hardtrick.core.base.CustomWebView;
import es.talleza.hardtrick.interfaces.JsReturnInterface;

/**
 * Runs a script in a blank WebView and hands its value (JSON, as evaluateJavascript gives it) to
 * the JsReturnInterface, then destroys the view.
 */
public class EvaluateJsRunnable implements Runnable {
    public final Activity activity;
    public final String javascript;
    public final JsReturnInterface returnMethod;

    public EvaluateJsRunnable(Activity activity, String javascript, JsReturnInterface returnMethod) {
        this.activity = activity;
        this.javascript = javascript;
        this.returnMethod = returnMethod;
    }

    @Override
    public void run() {
        // A new view is made for each run. WebView calls belong on the UI thread, so run must be
        // called there.
        final WebView webView = new CustomWebView(activity, false);
        // The view lives until its value arrives and is destroyed only after the value is handed
        // on.
        webView.evaluateJavascript(javascript, value -> {
            returnMethod.onReturn(value);
            webView.destroy();
        });
    }
}
