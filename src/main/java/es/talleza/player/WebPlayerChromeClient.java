/*
 * WebChromeClient for the web player that logs each page console message at verbose level under
 * the player's tag, then leaves handling to the default implementation.
 */
package es.talleza.player;

import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;

import com.talleza.utilities.Logs;

public class WebPlayerChromeClient extends WebChromeClient {
    public final VideoWebPlayerActivity activity;

    public WebPlayerChromeClient(VideoWebPlayerActivity videoWebPlayerActivity) {
        this.activity = videoWebPlayerActivity;
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        Logs.verbose(VideoWebPlayerActivity.LOG_TAG, "onConsoleMessage: " + consoleMessage.message());
        return super.onConsoleMessage(consoleMessage);
    }
}
