/*
 * Runs after a page load finishes: fades the WebView in over 300, hides the loading overlay, and
 * keeps the screen on through keepScreenOn and again directly on the root view.
 */
package es.talleza.player;

import com.talleza.utilities.Views;

public class WebShowRunnable implements Runnable {
    public final WebPlayerViewClient client;

    public WebShowRunnable(WebPlayerViewClient webPlayerViewClient) {
        this.client = webPlayerViewClient;
    }

    @Override
    public void run() {
        Views.appear(this.client.activity.webView, 300);
        VideoWebPlayerActivity.accessHideLoadingIndicator(this.client.activity);
        VideoWebPlayerActivity.accessKeepScreenOn(this.client.activity);
        VideoWebPlayerActivity.accessRootView(this.client.activity).setKeepScreenOn(true);
    }
}
