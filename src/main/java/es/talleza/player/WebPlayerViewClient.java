/*
 * WebViewClient that applies the web player's request rules and finishes page loads. Each
 * intercepted request is first checked against keysToBlock; a URL containing any key gets an empty
 * text/plain response, and the rewrite step is skipped. Otherwise, entries of urlsToFind found in
 * the URL are replaced with the matching urlsToReplace entries before default handling. When a
 * page finishes, the onPageFinished option script is injected and WebShowRunnable is posted to
 * reveal the page.
 */
package es.talleza.player;

import android.annotation.TargetApi;
import android.os.Handler;
import android.text.TextUtils;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.talleza.utilities.Logs;

import unnamed.EmptyResponse;
import unnamed.RequestWrapper;

public class WebPlayerViewClient extends WebViewClient {
    public final VideoWebPlayerActivity activity;

    public WebPlayerViewClient(VideoWebPlayerActivity videoWebPlayerActivity) {
        this.activity = videoWebPlayerActivity;
    }

    @Override
    public void onLoadResource(WebView webView, String url) {
        super.onLoadResource(webView, url);
        Logs.info(VideoWebPlayerActivity.LOG_TAG, "onLoadResource: " + url);
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        // An empty or missing option injects nothing; otherwise the body is wrapped in an
        // immediately invoked function and loaded as a javascript: URL.
        if (!TextUtils.isEmpty(VideoWebPlayerActivity.accessOptionValue(this.activity, VideoWebPlayerActivity.ON_PAGE_FINISHED_KEY))) {
            String scriptStart = "javascript:(function() { " + VideoWebPlayerActivity.accessOptionValue(this.activity, VideoWebPlayerActivity.ON_PAGE_FINISHED_KEY);
            String script = scriptStart + "})()";
            Logs.info(VideoWebPlayerActivity.LOG_TAG, "OPTION_ON_PAGE_FINISHED: " + VideoWebPlayerActivity.accessOptionValue(this.activity, VideoWebPlayerActivity.ON_PAGE_FINISHED_KEY));
            this.activity.webView.loadUrl(script);
        }
        // 600 later, on the current thread's looper, WebShowRunnable fades the WebView in, hides
        // the loading overlay and keeps the screen on.
        new Handler().postDelayed(new WebShowRunnable(this), 600);
        super.onPageFinished(webView, url);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView webView, String url) {
        // keysToBlock is assigned in setupWebView before the first load. Matching is plain
        // substring containment: the rule "ads" blocks "/ads/1" and also "/loads.js".
        for (String rule : this.activity.keysToBlock) {
            if (url.contains(rule)) {
                Logs.warn(VideoWebPlayerActivity.LOG_TAG, "IGNORE " + url + " with rule " + rule);
                // The empty body stands in for the real resource.
                return new WebResourceResponse("text/plain", "UTF-8", EmptyResponse.EMPTY_STREAM);
            }
        }
        // Replacements chain: each rule sees the URL as already rewritten by earlier rules, and
        // String.replace swaps every occurrence. With find {"a","b"} and replace {"b","c"}, "a"
        // becomes "b" and then "c".
        if (this.activity.urlsToFind != null && this.activity.urlsToFind.length > 0) {
            int i = 0;
            while (true) {
                VideoWebPlayerActivity videoWebPlayerActivity = this.activity;
                if (i >= videoWebPlayerActivity.urlsToFind.length) {
                    break;
                }
                if (url.contains(videoWebPlayerActivity.urlsToFind[i])) {
                    // urlsToReplace must have an entry at every index that matches here.
                    String replacement = this.activity.urlsToReplace[i];
                    VideoWebPlayerActivity videoWebPlayerActivity2 = this.activity;
                    Logs.error(VideoWebPlayerActivity.LOG_TAG, "Replace url: " + url + " with:" + replacement + ", finalRes: " + url.replace(videoWebPlayerActivity2.urlsToFind[i], videoWebPlayerActivity2.urlsToReplace[i]));
                    VideoWebPlayerActivity videoWebPlayerActivity3 = this.activity;
                    url = url.replace(videoWebPlayerActivity3.urlsToFind[i], videoWebPlayerActivity3.urlsToReplace[i]);
                }
                i++;
            }
        }
        // The rewritten URL string is handed to the default implementation.
        return super.shouldInterceptRequest(webView, url);
    }

    @Override
    @TargetApi(21)
    public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
        // Applies the same block rule as the string overload to the request's URL text.
        String uri = webResourceRequest.getUrl().toString();
        int i = 0;
        int ruleIndex = 0;
        while (true) {
            String[] rules = this.activity.keysToBlock;
            if (ruleIndex >= rules.length) {
                break;
            }
            String rule = rules[ruleIndex];
            if (uri.contains(rule)) {
                Logs.warn(VideoWebPlayerActivity.LOG_TAG, "IGNORE " + uri + " with rule " + rule);
                return new WebResourceResponse("text/plain", "UTF-8", EmptyResponse.EMPTY_STREAM);
            }
            ruleIndex++;
        }
        Logs.verbose(VideoWebPlayerActivity.LOG_TAG, "shouldInterceptRequest " + uri);
        // WebResourceRequest has no URL setter, so rewrites go into a wrapper built from the
        // request.
        RequestWrapper wrapper = RequestWrapper.wrap(webResourceRequest);
        if (this.activity.urlsToFind != null && this.activity.urlsToFind.length > 0) {
            while (true) {
                VideoWebPlayerActivity videoWebPlayerActivity = this.activity;
                if (i >= videoWebPlayerActivity.urlsToFind.length) {
                    break;
                }
                // Unlike the string overload, each rule tests the original uri, and each setUrl
                // overwrites the previous one, so the last matching rule wins. With find {"a","b"}
                // and replace {"x","y"}, "ab" ends as "ay", not "xy".
                if (uri.contains(videoWebPlayerActivity.urlsToFind[i])) {
                    String replacement = this.activity.urlsToReplace[i];
                    VideoWebPlayerActivity videoWebPlayerActivity2 = this.activity;
                    Logs.error(VideoWebPlayerActivity.LOG_TAG, "Replace url: " + uri + " with:" + replacement + ", finalRes: " + uri.replace(videoWebPlayerActivity2.urlsToFind[i], videoWebPlayerActivity2.urlsToReplace[i]));
                    VideoWebPlayerActivity videoWebPlayerActivity3 = this.activity;
                    wrapper.setUrl(uri.replace(videoWebPlayerActivity3.urlsToFind[i], videoWebPlayerActivity3.urlsToReplace[i]));
                }
                i++;
            }
        }
        // The default implementation receives the wrapper, carrying any rewritten URL.
        return super.shouldInterceptRequest(webView, wrapper);
    }
}
