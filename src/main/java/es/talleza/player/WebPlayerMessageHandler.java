/*
 * Message callback for the web player's main-looper Handler; it does no work and returns true, so
 * every message counts as handled.
 */
package es.talleza.player;

import android.os.Handler;
import android.os.Message;

public class WebPlayerMessageHandler implements Handler.Callback {
    public final VideoWebPlayerActivity activity;

    public WebPlayerMessageHandler(VideoWebPlayerActivity videoWebPlayerActivity) {
        this.activity = videoWebPlayerActivity;
    }

    @Override
    public boolean handleMessage(Message message) {
        return true;
    }
}
