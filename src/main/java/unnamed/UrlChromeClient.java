package unnamed;

import android.app.Activity;
import android.os.Message;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.talleza.utilities.Logs;

import es.talleza.hardtrick.core.CancelRunnable;
import es.talleza.hardtrick.core.WebViewProvider;
import es.talleza.hardtrick.interfaces.ReturnInterface;

/**
 * Matches the URLs that the page loads (handed on by UrlWebViewClient) and, when useConsole is set,
 * the lines it prints: the first one that holds every urlsToFind part and no blocked keyword, after
 * skipping the first "repetitions" matches and removing the "replaces" parts, goes to the
 * ReturnInterface and the WebView is destroyed.
 */
public class UrlChromeClient extends WebChromeClient {
    public final String tag;
    /**
     * Boolean, so it may be null; onCreateWindow treats null as false.
     */
    public final Boolean keepWindows;
    public final String[] keywordsToBlock;
    public final String[] urlsToFind;
    public final CancelRunnable cancelRunnable;
    public final Activity activity;
    public final WebView webView;
    public final ReturnInterface returnInterface;
    public boolean logging = true;
    public boolean useConsole;
    /**
     * Removed from a match only after the skips, each part everywhere it occurs, in array order.
     */
    public String[] replaces = new String[0];
    /**
     * Matches still to skip. Each skip counts it down, so it is spent only once.
     */
    public int repetitions;

    public UrlChromeClient(String tag, Boolean keepWindows, String[] keywordsToBlock, String[] urlsToFind, CancelRunnable cancelRunnable, Activity activity, WebView webView, ReturnInterface returnInterface) {
        this.tag = tag;
        this.keepWindows = keepWindows;
        this.keywordsToBlock = keywordsToBlock;
        this.urlsToFind = urlsToFind;
        this.cancelRunnable = cancelRunnable;
        this.activity = activity;
        this.webView = webView;
        this.returnInterface = returnInterface;
    }

    /**
     * Runs on the UI thread. An empty urlsToFind matches nothing.
     */
    public void check(String url) {
        // Blocked keywords are tested before containment, so a blocked URL never uses up a
        // repetition.
        if (urlsToFind == null || urlsToFind.length == 0 || UrlWebViewClient.isBlocked(url, keywordsToBlock) || !WebViewProvider.isContained(url, urlsToFind)) {
            return;
        }
        if (repetitions > 0) {
            repetitions--;
            if (logging) Logs.verbose(tag, "Skip match: " + url);
            return;
        }
        if (replaces != null) {
            for (String part : replaces) url = url.replace(part, "");
        }
        report(cancelRunnable, activity, webView, returnInterface, tag, url);
    }

    /**
     * Only the first result counts: a destroyed WebView has left the decor view.
     */
    public static void report(CancelRunnable cancelRunnable, Activity activity, WebView webView, ReturnInterface returnInterface, String tag, String url) {
        if (webView.getParent() == null) return;
        // The timeout is cancelled before the URL is handed on, so it can't fire alongside a
        // result.
        WebViewProvider.cancelTimeOut(cancelRunnable);
        WebViewProvider.manageDesiredUrl(activity, webView, url, returnInterface, tag);
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        // Logged whether or not useConsole is set, so unmatched console lines still show in the
        // logs.
        if (logging) Logs.verbose(tag, "Console: " + consoleMessage.message());
        if (useConsole) check(consoleMessage.message());
        // true marks the message as handled by this client.
        return true;
    }

    /**
     * Popups are refused unless keepWindows; a kept one loads in a new WebView watched by the same
     * clients.
     */
    @Override
    public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        // false tells WebView that no window was made, so the popup is dropped.
        if (keepWindows == null || !keepWindows) return false;
        WebView popup = new WebView(activity);
        // A new WebView doesn't inherit the parent's settings; JavaScript is off by default.
        popup.getSettings().setJavaScriptEnabled(true);
        // Same clients as the page, so the popup's requests are blocked and matched the same way.
        // Results still report through the main webView.
        popup.setWebViewClient(view.getWebViewClient());
        popup.setWebChromeClient(this);
        ((WebView.WebViewTransport) resultMsg.obj).setWebView(popup);
        // The popup must be set on the transport and the message sent before returning true.
        resultMsg.sendToTarget();
        return true;
    }
}
