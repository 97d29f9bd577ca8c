/*
 * Handler callback that dispatches VideoPlayerActivity messages by their what code. Code 1 hides
 * the controls, code 2 refreshes progress and reschedules itself while updates are wanted, and
 * code 3 runs the delayed-hide step. Exceptions are swallowed and every message is reported as
 * handled.
 */
package es.talleza.player;

import android.os.Handler;
import android.os.Message;

public class PlaybackMessageHandler implements Handler.Callback {
    public final VideoPlayerActivity activity;

    public PlaybackMessageHandler(VideoPlayerActivity videoPlayerActivity) {
        this.activity = videoPlayerActivity;
    }

    @Override
    public boolean handleMessage(Message message) {
        try {
            int what = message.what;
            if (what != 1) {
                if (what == 2) {
                    int position = VideoPlayerActivity.updateProgress(this.activity);
                    if (VideoPlayerActivity.shouldUpdateProgress(this.activity)) {
                        Message progressMessage = VideoPlayerActivity.getMessageHandler(this.activity).obtainMessage(2);
                        // The delay aligns the next tick to the next multiple of 1000: at position
                        // 3250 it waits 1000 - 250 = 750, so the next tick lands at 4000.
                        VideoPlayerActivity.getMessageHandler(this.activity).sendMessageDelayed(progressMessage, 1000 - position % 1000);
                    }
                } else if (what == 3) {
                    VideoPlayerActivity.handleDelayedHide(this.activity);
                }
            } else {
                this.activity.setControlsVisible(false);
            }
        } catch (Exception ignored) {
        }
        // Returning true tells the Handler the message was consumed, including unknown codes and
        // messages whose handling threw.
        return true;
    }
}
