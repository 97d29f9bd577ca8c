/*
 * Starts a WebView, invisible by default, attached over the activity's decor view and configured
 * from an options map. It wires in custom chrome and view clients and exposes returnInterface to
 * page scripts as "HTJS". A CancelRunnable timeout is posted on the shared static handler. Both
 * clients receive the same runnable, so they can stop it through cancelTimeOut.
 */
package es.talleza.hardtrick.core;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.talleza.utilities.Logs;

import es.talleza.hardtrick.core.base.CustomWebView;
import es.talleza.hardtrick.interfaces.ReturnInterface;

import java.util.HashMap;

import unnamed.CustomWebChromeClient;
import unnamed.CustomWebViewClient;

@SuppressWarnings("unused")
public class JsWebView {

    /**
     * Shared by every call. Each start with the timeout enabled replaces it, and cancelTimeOut
     * removes callbacks only from the current one.
     */
    public static Handler cancelHandler;

    public static void cancelTimeOut(Runnable runnable) {
        if (cancelHandler != null && runnable != null) {
            Logs.verbose("JsWebHandler", "cancelTimeOut");
            cancelHandler.removeCallbacks(runnable);
        }
    }

    /**
     * Defaults for start; timeout is in milliseconds. Note that repetitions is 0 here, while start
     * falls back to 1 when the key is absent.
     */
    public static HashMap getDefaultOptions() {
        HashMap options = new HashMap();
        options.put("enable_timeout", true);
        options.put("timeout", 60000);
        options.put("repetitions", 0);
        options.put("destroy_on_evaluate", true);
        options.put("load_as_html", false);
        options.put("use_console", false);
        options.put("enable_log", true);
        options.put("load_javascript_when_this_url_was_loaded", "");
        options.put("visibility", View.INVISIBLE);
        return options;
    }


    public static WebView start(Activity activity,
                                HashMap<String, Object> options,
                                ReturnInterface returnInterface) {
        // Loads without extra headers; the user agent stays the WebView default.
        return start(activity, options, null,returnInterface);
    }

    @SuppressLint("AddJavascriptInterface")
    public static WebView start(Activity activity,
                                HashMap<String, Object> options,
                                HashMap<String,String> headers,
                                ReturnInterface returnInterface) {
        String url, javascript, javascriptOnLoadUrl, log_tag;
        boolean enable_log, enable_timeout, load_as_html, use_console;
        String[] desired, replaces, keywords_to_block;
        WebView webView;
        CustomWebChromeClient webChromeClient;
        CustomWebViewClient webViewClient;
        boolean destroy_on_evaluate;
        int timeout, repetitions, visibility;

        // An absent boolean option counts as false. A present value must be a Boolean, or the cast
        // and unboxing throw.
        enable_log = options.containsKey("enable_log") && (boolean) options.get("enable_log");
        destroy_on_evaluate = options.containsKey("destroy_on_evaluate") && (boolean) options.get("destroy_on_evaluate");
        enable_timeout = options.containsKey("enable_timeout") && (boolean) options.get("enable_timeout");
        load_as_html = options.containsKey("load_as_html") && (boolean) options.get("load_as_html");
        use_console = options.containsKey("use_console") && (boolean) options.get("use_console");

        // Array options must be String[]; an absent key gives an empty array.
        desired = options.containsKey("desired") ? (String[]) options.get("desired") : new String[]{};
        replaces = options.containsKey("replaces") ? (String[]) options.get("replaces") : new String[]{};
        keywords_to_block = options.containsKey("keywords_to_block") ? (String[]) options.get("keywords_to_block") : new String[]{};

        url = options.containsKey("url") ? (String) options.get("url") : "";
        javascript = options.containsKey("javascript") ? (String) options.get("javascript") : "";
        // Appending "" turns a stored null into the string "null".
        javascriptOnLoadUrl = options.containsKey("load_javascript_when_this_url_was_loaded") ? (String) options.get("load_javascript_when_this_url_was_loaded") + "" : "";
        visibility = options.containsKey("visibility") ? (int) options.get("visibility") : View.INVISIBLE;
        repetitions = options.containsKey("repetitions") ? (int) options.get("repetitions") : 1;
        timeout = options.containsKey("timeout") ? (int) options.get("timeout") : 60000;

        log_tag = options.containsKey("log_tag") ? (String) options.get("log_tag") : "JsWebView";


        // Adding the view to the decor view needs no container in the layout. With INVISIBLE
        // visibility the page loads without being seen.
        webView = new CustomWebView(activity,  false);
        webView.setVisibility(visibility);

        ViewGroup container = (ViewGroup) activity.getWindow().getDecorView();
        container.addView(webView);
        // Only User-Agent is applied to the settings; the whole headers map is still sent by
        // loadUrl below.
        if(headers!=null && headers.containsKey("User-Agent")){
            webView.getSettings().setUserAgentString(headers.get("User-Agent"));
        }
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);

        // setMediaPlaybackRequiresUserGesture exists only from API 17, so older devices skip it.
        // Disabling it lets media start without a tap.
        if (Build.VERSION.SDK_INT >= 17) {
            webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        }
        
        // Built even when the timeout is disabled, because both clients take it as an argument.
        CancelRunnable cancelRunnable1 = new CancelRunnable(activity,webView,returnInterface,log_tag);
        if (enable_timeout) {
            // new Handler() binds to the calling thread's Looper, so start must run on a thread
            // that has one, such as the UI thread.
            cancelHandler = new Handler();
            cancelHandler.postDelayed(cancelRunnable1, timeout);
            Logs.error("CANCEL", "START");

        }

        if (enable_log) {
            Logs.verbose(log_tag, "url: " + url);

        }

        webChromeClient = new CustomWebChromeClient(enable_log,log_tag,use_console,desired,replaces,repetitions,cancelRunnable1, activity, webView, returnInterface);
        webView.setWebChromeClient(webChromeClient);

        webViewClient = new CustomWebViewClient(keywords_to_block,enable_log, log_tag,desired,repetitions,cancelRunnable1, activity, webView, returnInterface, javascript, javascriptOnLoadUrl, destroy_on_evaluate);
        webView.setWebViewClient(webViewClient);
        // Page JavaScript reaches returnInterface's exposed methods as window.HTJS.
        webView.addJavascriptInterface(returnInterface, "HTJS");

        // With load_as_html, url holds HTML markup rather than an address.
        if (load_as_html) {
            webView.loadData(url, "text/html; charset=utf-8", "UTF-8");
        } else {
            // headers is null when the three-argument overload is used.
            webView.loadUrl(url, headers);
        }

        return webView;
    }

    

}
