/*
 * ViewLifecycle watcher that keeps the shared WebViewManager in step with one WebView. onAttached
 * attaches the WebView to the manager, and onDetached detaches it, so the manager sees the same
 * pairing as the watched view.
 */
package unnamed;

import android.view.View;
import android.webkit.WebView;

public final class WebViewTracker extends ViewLifecycle.Watcher {
    public final WebViewController controller;
    public final WebView webView;
    
    public WebViewTracker(final WebViewController controller, final View view, final String s, final WebView webView) {
        super(view, s);
        this.controller = controller;
        this.webView = webView;
    }
    
    @Override
    public final void onDetached() {
        WebViewManager.getInstance().detach(this.webView);
    }
    
    @Override
    public final void onAttached() {
        WebViewManager.getInstance().attach(this.webView);
    }
}
