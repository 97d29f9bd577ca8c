/*
 * Runnable that, when run, delegates to VideoPlayerActivity.performDelayedAction for the activity
 * held by the given VideoPlayerHolder.
 */
package es.talleza.player;

public class DelayedActionRunnable implements Runnable {
    public final VideoPlayerHolder holder;

    public DelayedActionRunnable(VideoPlayerHolder videoPlayerHolder) {
        this.holder = videoPlayerHolder;
    }

    @Override
    public void run() {
        VideoPlayerActivity.performDelayedAction(this.holder.activity);
    }
}
