/*
 * Drives hidden WebViews that load a page or inline HTML, hand it to paired chrome and view
 * clients, and report a found URL through a ReturnInterface, alongside small factories that fill
 * UrlResult objects. Each loader builds a CustomWebView, attaches it to the activity's decor view,
 * enables JavaScript and DOM storage, arms a CancelRunnable on a new Handler, then starts loading.
 * The static cancelHandler is shared, and every loader replaces it, so cancelTimeOut only reaches
 * the handler created by the most recent load. manageDesiredUrl and destroyWebView form the
 * teardown path: the result is delivered first, then the view is detached and destroyed.
 */
package es.talleza.hardtrick.core;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.talleza.utilities.Logs;
import com.talleza.utilities.Preferences;
import com.talleza.utilities.Threads;

import es.talleza.hardtrick.core.base.CustomWebView;
import es.talleza.hardtrick.interfaces.JsReturnInterface;
import es.talleza.hardtrick.interfaces.ReturnInterface;

import java.util.HashMap;

import unnamed.DesiredUrlChromeClient;
import unnamed.DesiredUrlWebViewClient;
import unnamed.EvaluateJsRunnable;
import unnamed.RepetitionChromeClient;
import unnamed.RepetitionWebViewClient;
import unnamed.UrlChromeClient;
import unnamed.UrlWebViewClient;

public class WebViewProvider {

    /**
     * Replaced on every load call and holds the pending CancelRunnable for cancelTimeOut. It is
     * built with new Handler(), so loaders must be called on a thread that has a Looper.
     */
    public static Handler cancelHandler;

    public static final String TIME_OUT_KEY = "webview_provider_timeout";
    /**
     * Default timeout in milliseconds (60 s). It is read as a string from Preferences and parsed
     * with Integer.parseInt, so a stored non-numeric value throws NumberFormatException when a
     * load starts.
     */
    public static final String TIME_OUT_VALUE = "60000";

    /**
     * Fills a result under the fixed provider name "webplayer" with the page options. Fields not
     * assigned here are left as the new UrlResult has them.
     */
    public static UrlResult getDataForWebPlayer(String finalUrl, HashMap<String, String> headers, String option_on_page_finished, String option_on_double_tap, String[] option_keywords_to_block, String[] option_urls_to_find, String[] option_urls_to_replace) {
        UrlResult result = new UrlResult();
        result.friendlyProviderName = "webplayer";
        result.finalUrl = finalUrl;
        result.headers = headers;
        result.OPTION_ON_PAGE_FINISHED = option_on_page_finished;
        result.OPTION_ON_DOUBLE_TAP = option_on_double_tap;
        result.OPTION_KEYWORDS_TO_BLOCK = option_keywords_to_block;
        result.OPTION_URLS_TO_FIND = option_urls_to_find;
        result.OPTION_URLS_TO_REPLACE = option_urls_to_replace;

        return result;
    }

    public static UrlResult getData(String friendlyProviderName, String finalUrl, HashMap<String, String> headers) {
        UrlResult result = new UrlResult();
        result.friendlyProviderName = friendlyProviderName;
        result.finalUrl = finalUrl;
        result.headers = headers;

        return result;
    }

    /**
     * Unlike getData, this also carries extraParams and castParams. Every map is stored by
     * reference, so later changes by the caller show through.
     */
    public static UrlResult getUrlResult(String friendlyProviderName, String finalUrl, HashMap<String, String> headers, HashMap<String, String> extraParams, HashMap<String, String> castParams) {
        UrlResult result = new UrlResult();
        result.friendlyProviderName = friendlyProviderName;
        result.extraParams = extraParams;
        result.castParams = castParams;
        result.finalUrl = finalUrl;
        result.headers = headers;

        return result;
    }

    @SuppressLint("SetJavaScriptEnabled")
    public static void getDesiredUrl(final Activity activity, String url, String domain, final String desiredContent, String[] keywordsToBlock, final ReturnInterface returnInterface, final Boolean loadAsData, final String[] urlsToFind, final String TAG) {
        // Attaching to the decor view puts the view in the window while INVISIBLE keeps it out of
        // sight. destroyWebView undoes this attach.
        final WebView webView = (WebView) new CustomWebView(activity, false);
        webView.setVisibility(View.INVISIBLE);

        ((ViewGroup) activity.getWindow().getDecorView()).addView(webView);

        HashMap<String, String> additionalHeaders = new HashMap<>();
        // The Referer comes from domain. These headers are only sent on the loadUrl branch below.
        additionalHeaders.put("Referer", domain);
        webView.getSettings().setUserAgentString("Mozilla/5.0 (Linux; Android 6.0; Nexus 5 Build/MRA58N) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/48.0.2564.23 Mobile Safari/537.36");

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);

        cancelHandler = new Handler();

        CancelRunnable cancelRunnable = new CancelRunnable(activity, webView, returnInterface, TAG);
        // Unless something cancels it first, CancelRunnable fires after the preference timeout,
        // 60000 ms by default. The same runnable instance is handed to both clients.
        cancelHandler.postDelayed(cancelRunnable, Integer.parseInt(Preferences.read(TIME_OUT_KEY, TIME_OUT_VALUE)));

        webView.setWebChromeClient(new DesiredUrlChromeClient(desiredContent, keywordsToBlock, cancelRunnable, activity, webView, returnInterface, TAG));
        webView.setWebViewClient(new DesiredUrlWebViewClient(urlsToFind, TAG, desiredContent, cancelRunnable, activity, webView, returnInterface));

        // With loadAsData, url holds HTML markup rather than an address. For example,
        // "<html>…</html>" is rendered without a request, and additionalHeaders go unused.
        if (loadAsData) {
            webView.loadData(url, "text/html; charset=utf-8", "UTF-8");
        } else {
            webView.loadUrl(url, additionalHeaders);
        }
    }
    public static void getUrl(final Activity activity, String url, HashMap<String, String> headers, String userAgent, String[] keywordsToBlock, final Boolean keepWindows, String[] urlsToFind, final ReturnInterface returnInterface, final Boolean loadAsData, final String[] urlsToReplace, final String TAG) {
        // Convenience overload that forwards every argument plus a timeOut of 1.
        getUrl(activity, url, headers, userAgent, keywordsToBlock, keepWindows, urlsToFind, returnInterface, loadAsData, urlsToReplace, TAG, 1);
    }

    /**
     * Detaches the view first, then stops loading, pauses it, clears its child views and destroys
     * it. The view must not be used afterwards. destroyDrawingCache only runs below API 28. Any
     * exception is printed and swallowed, so callers always continue.
     */
    public static void destroyWebView(Activity activity, WebView webView, String TAG) {
        try {
            ((ViewGroup) activity.getWindow().getDecorView()).removeView(webView);

            webView.stopLoading();
            webView.onPause();
            webView.removeAllViews();
            if (android.os.Build.VERSION.SDK_INT < 28) {
                webView.destroyDrawingCache();
            }
            webView.destroy();

            Logs.verbose(TAG, "Destroy WebView");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    public static void getUrl(final Activity activity, String url, HashMap<String, String> headers, String userAgent, String[] keywordsToBlock, final Boolean keepWindows, String[] urlsToFind, final ReturnInterface returnInterface, final Boolean loadAsData, final String[] urlsToReplace, final String TAG, int timeOut) {
        WebView webView = (WebView) new CustomWebView(activity, false);
        webView.setVisibility(View.INVISIBLE);

        ((ViewGroup) activity.getWindow().getDecorView()).addView(webView);
        // userAgent is applied exactly as given, unlike getDesiredUrl's fixed agent string.
        webView.getSettings().setUserAgentString(userAgent);

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);

        cancelHandler = new Handler();

        CancelRunnable cancelRunnable = new CancelRunnable(activity, webView, returnInterface, TAG);
        cancelHandler.postDelayed(cancelRunnable, Integer.parseInt(Preferences.read(TIME_OUT_KEY, TIME_OUT_VALUE)));

        Logs.verbose(TAG, "url: " + url);

        webView.setWebChromeClient(new UrlChromeClient(TAG, keepWindows, keywordsToBlock, urlsToFind, cancelRunnable, activity, webView, returnInterface));
        webView.setWebViewClient(new UrlWebViewClient(urlsToReplace, TAG, keywordsToBlock, cancelRunnable, activity, webView, returnInterface));
        if (loadAsData) {
            webView.loadData(url, "text/html; charset=utf-8", "UTF-8");
        } else {
            // The caller's headers map is sent as-is, with no Referer added.
            webView.loadUrl(url, headers);
        }
    }

    /**
     * showWebView goes straight to setVisibility, so it should be View.VISIBLE, INVISIBLE or GONE.
     * The view is returned so the caller keeps a handle to it.
     */
    @SuppressLint("SetJavaScriptEnabled")
    public static WebView getUrlWithRepetitions(final Activity activity, int showWebView, String url, HashMap<String, String> headers, String[] keywordsToBlock, final Boolean keepWindows, String[] urlsToFind, final ReturnInterface returnInterface, final Boolean loadAsData, final String[] urlsToReplace, final String TAG, final boolean logging, final int repetitions, int timeOut) {
        WebView webView = (WebView) new CustomWebView(activity, false);
        webView.setVisibility(showWebView);

        ((ViewGroup) activity.getWindow().getDecorView()).addView(webView);
        // User-Agent is looked up by exact key. Without that key, the WebView keeps its default
        // agent string.
        if (headers != null && headers.containsKey("User-Agent")) {
            webView.getSettings().setUserAgentString(headers.get("User-Agent"));
        }

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // Lets media play without a user gesture. This is only set on API 17 and above.
        if (Build.VERSION.SDK_INT >= 17) {
            webSettings.setMediaPlaybackRequiresUserGesture(false);
        }

        cancelHandler = new Handler();

        CancelRunnable cancelRunnable = new CancelRunnable(activity, webView, returnInterface, TAG);
        // Unlike the other loaders, the delay here is the timeOut argument in milliseconds.
        cancelHandler.postDelayed(cancelRunnable, timeOut);

        if (logging) Logs.verbose(TAG, "url: " + url);

        webView.setWebChromeClient(new RepetitionChromeClient(logging, TAG, keepWindows, keywordsToBlock, urlsToFind, repetitions, cancelRunnable, activity, webView, returnInterface));
        webView.setWebViewClient(new RepetitionWebViewClient(urlsToReplace, logging, TAG, keywordsToBlock, repetitions, cancelRunnable, activity, webView, returnInterface));
        if (loadAsData) {
            webView.loadData(url, "text/html; charset=utf-8", "UTF-8");
        } else {
            webView.loadUrl(url, headers);
        }

        return webView;
    }

    /**
     * Posts an EvaluateJsRunnable through Threads.runOnUiThread, passing returnMethod along to it.
     */
    public static void evaluateSimpleJs(final Activity activity, final String javascript, JsReturnInterface returnMethod) {
        Threads.runOnUiThread(new EvaluateJsRunnable(activity, javascript, returnMethod));
    }

    /**
     * Returns true only if every entry of desiredContent is a substring of linkAuthor. For
     * example, "cdn/v/index.m3u8" with {"cdn", ".m3u8"} gives true, and with {"cdn", ".mp4"} gives
     * false. A null array gives false and an empty array gives true. linkAuthor must be non-null
     * whenever the array has entries.
     */
    public static boolean isContained(String linkAuthor, String[] desiredContent) {
        if (desiredContent != null) {
            boolean contained = true;
            for (String content : desiredContent) {
                if (!linkAuthor.contains(content)) contained = false;
            }
            return contained;
        }
        return false;
    }

    public static boolean haveStarter() {
        // True whenever the system clock reads later than the Unix epoch.
        return System.currentTimeMillis() > 0;
    }

    /**
     * Capability flags that return constants whatever the runtime state.
     */
    public static boolean haveDuktape() {
        return true;
    }

    public static boolean haveNativeYoutubeExtractor() {
        return true;
    }

    public static boolean haveNativeYoutubeExtractor2() {
        return true;
    }

    public static boolean haveNativeYoutubeExtractor3() {
        return true;
    }

    public static boolean haveNativeYoutubeExtractor4() {
        return true;
    }

    public static int getHTVersion() {
        return 50;
    }

    /**
     * Does nothing if timeout is null or if no loader has created cancelHandler yet.
     */
    public static void cancelTimeOut(Runnable timeout) {
        if (cancelHandler != null && timeout != null) {
            Logs.verbose("WebViewProvider", "cancelTimeOut");
            cancelHandler.removeCallbacks(timeout);
        }
    }

    public static boolean hasFastGet() {
        return true;
    }

    public static boolean haveHlsWebService() {
        return true;
    }

    /**
     * The callback runs while the WebView still exists. The view is destroyed right after it
     * returns, so the callback must not keep it.
     */
    public static void manageDesiredUrl(final Activity activity, final WebView webView, String playlistUrl, ReturnInterface returnInterface, String TAG) {
        Logs.verbose(TAG, "Playlist: " + playlistUrl);
        returnInterface.onReturnFromWebViewProvider(activity, playlistUrl);
        WebViewProvider.destroyWebView(activity, webView, TAG);
    }

}
