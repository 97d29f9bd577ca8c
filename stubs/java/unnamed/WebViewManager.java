package unnamed;

import android.webkit.WebView;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Stand-in for the ad SDK's web view viewability manager (not served): keeps the web views that
 * are attached to a window.
 */
public class WebViewManager {
    public static final WebViewManager instance = new WebViewManager();

    public final Set<WebView> attached = new LinkedHashSet<>();

    public static WebViewManager getInstance() {
        return instance;
    }

    public synchronized void attach(WebView webView) {
        attached.add(webView);
    }

    public synchronized void detach(WebView webView) {
        attached.remove(webView);
    }
}
