package es.talleza.hardtrick.core.base;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.webkit.CookieManager;
import android.webkit.WebView;

/**
 * A WebView preset for background page parsing, with cookies and JavaScript always on.
 */
public class CustomWebView extends WebView {

    public Boolean setWillNoDraw;

    /**
     * Create a new WebView with the provided settings, aimed for inner parsing.
     *
     * @param context       an Android context.
     * @param setWillNoDraw Use <code>false</code> to request that onDraw() <b>will</b> be called
     */
    public CustomWebView(Context context, Boolean setWillNoDraw) {
        super(context);
        this.setWillNoDraw = setWillNoDraw;
        init();
    }

    private void init() {
        // Allow debugging web content when the APK is flagged as debuggable
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && (getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            // This is a process-wide switch, so it affects every WebView in the app, not just this
            // one.
            WebView.setWebContentsDebuggingEnabled(true);
        }

        // Configure cookies and settings
        CookieManager cm = CookieManager.getInstance();
        // A static CookieManager call that changes cookie handling for every WebView in the
        // process.
        CookieManager.setAcceptFileSchemeCookies(true);
        cm.setAcceptCookie(true);

        cm.acceptCookie();

        // The Boolean is unboxed here; passing null throws a NullPointerException.
        this.setWillNotDraw(setWillNoDraw);
        // JavaScript is on even before callers apply their own settings.
        this.getSettings().setJavaScriptEnabled(true);
    }
}
