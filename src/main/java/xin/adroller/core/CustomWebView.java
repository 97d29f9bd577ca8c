/*
 * Configures a WebView for loading web content once configure() is called, since the constructors
 * only pass through to WebView. Remote debugging follows the app's debuggable flag. Cookies are
 * accepted, including third-party cookies and file-scheme cookies. JavaScript and DOM storage are
 * on. File and content access are allowed, but file URLs are blocked from reaching other files or
 * other origins.
 */
package xin.adroller.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class CustomWebView extends WebView {
    public CustomWebView(Context context) {
        super(context);
    }

    public CustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void configure() {
        // setWebContentsDebuggingEnabled exists only from KitKat (API level 19), so older devices
        // skip the debuggable check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            boolean debuggable =
                    (getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
            setWebContentsDebuggingEnabled(debuggable);
        }
        CookieManager mCookieManager = CookieManager.getInstance();

        // This setter is static, so it affects cookie handling for the whole process, not just
        // this view.
        CookieManager.setAcceptFileSchemeCookies(true);
        mCookieManager.setAcceptCookie(true);
        mCookieManager.acceptCookie();
        // Third-party cookie acceptance is set per WebView and only exists from API level 21.
        if (Build.VERSION.SDK_INT >= 21) {
            mCookieManager.setAcceptThirdPartyCookies(this, true);
        }

        // Clearing the will-not-draw flag makes the view run its own onDraw pass.
        this.setWillNotDraw(false);

        WebSettings ws = this.getSettings();
        ws.setJavaScriptEnabled(true);
        ws.setDomStorageEnabled(true);
        // Scripts may not open new windows on their own.
        ws.setJavaScriptCanOpenWindowsAutomatically(false);
        ws.setAppCacheEnabled(true);
        // The file-URL access setters need API level 16; below that the platform defaults apply.
        if (Build.VERSION.SDK_INT >= 16) {
            ws.setAllowFileAccess(true);
            ws.setAllowContentAccess(true);
            ws.setAllowFileAccessFromFileURLs(false);
            ws.setAllowUniversalAccessFromFileURLs(false);
        }
    }
}
