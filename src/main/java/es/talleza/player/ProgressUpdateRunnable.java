/*
 * Periodic task that passes the video view's current position and duration to the activity's
 * progress listener. It then reposts the activity's progress runnable on the activity's progress
 * handler 2000 ms later. The repost sits in finally, so the loop keeps going even when reporting
 * fails; stopping it means removing the posted runnable from that handler.
 */
package es.talleza.player;

import com.talleza.utilities.Logs;

public class ProgressUpdateRunnable implements Runnable {
    public final VideoPlayerActivity activity;

    public ProgressUpdateRunnable(VideoPlayerActivity videoPlayerActivity) {
        this.activity = videoPlayerActivity;
    }

    @Override
    public void run() {
        try {
            // Both the listener and the video view must be present; if either is missing, this
            // tick reports nothing but still reschedules.
            if (VideoPlayerActivity.getProgressListener(this.activity) != null && VideoPlayerActivity.getVideoView(this.activity) != null) {
                VideoPlayerActivity.getProgressListener(this.activity).onProgress(VideoPlayerActivity.getVideoView(this.activity).getCurrentPosition(), VideoPlayerActivity.getVideoView(this.activity).getDuration());
            }
        } catch (Exception e) {
            // Logging is guarded on its own, so an error while logging the first exception does
            // not propagate out of run().
            try {
                Logs.logException(e);
                e.printStackTrace();
            } catch (Exception e1) {
                Logs.logException(e1);
                Logs.verbose("onProgress", "Error: " + e1.getMessage());
                e1.printStackTrace();
            }
        } finally {
            // Posts whatever getProgressRunnable returns for the activity, which need not be this
            // same instance.
            VideoPlayerActivity.getProgressHandler(this.activity).postDelayed(VideoPlayerActivity.getProgressRunnable(this.activity), 2000L);
        }
    }
}
