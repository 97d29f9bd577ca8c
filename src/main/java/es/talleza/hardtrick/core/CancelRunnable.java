/*
 * Timeout task that JsWebView.start posts and also hands to both web clients. When it runs, it
 * reports "error" through WebViewProvider.manageDesiredUrl for the load it was created for. The
 * activity, web view and callback are held only weakly, so a pending timeout does not keep them
 * alive. If any of them has been collected by the time the task runs, it does nothing.
 */
package es.talleza.hardtrick.core;

import android.app.Activity;
import android.webkit.WebView;

import com.talleza.utilities.Logs;

import es.talleza.hardtrick.interfaces.ReturnInterface;

import java.lang.ref.WeakReference;

public class CancelRunnable implements Runnable {

    public WeakReference<Activity> activityWeakReference;
    public WeakReference<WebView> webViewWeakReference;
    public WeakReference<ReturnInterface> returnInterfaceWeakReference;
    /**
     * Passed through to manageDesiredUrl. This class's own log lines use the fixed tag
     * "JsWebHandler" instead.
     */
    public String LOG_TAG;


    public CancelRunnable(Activity activity, WebView webView, ReturnInterface returnInterface, String tag) {
        Logs.verbose("JsWebHandler", "Create Runnable");
        this.LOG_TAG = tag;
        this.activityWeakReference = new WeakReference<>(activity);
        this.webViewWeakReference = new WeakReference<>(webView);
        this.returnInterfaceWeakReference = new WeakReference<>(returnInterface);

    }

    @Override
    public void run() {
        Activity activity = activityWeakReference.get();
        WebView webView = webViewWeakReference.get();
        ReturnInterface returnInterface = returnInterfaceWeakReference.get();

        if (activity != null && returnInterface != null && webView != null) {
            Logs.verbose("JsWebHandler", "Fire time out");
            WebViewProvider.manageDesiredUrl(activity, webView, "error", returnInterface,LOG_TAG);
        }
    }
}
