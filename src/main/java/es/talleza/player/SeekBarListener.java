/*
 * Connects the player's seek bar to VideoPlayerActivity. User drags seek at once and display the
 * target time, while touch start and stop toggle the activity's dragging state, control visibility
 * and progress updates.
 */
package es.talleza.player;

import android.widget.SeekBar;
import android.widget.TextView;

import unnamed.TimeFormatter;

public class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final VideoPlayerActivity activity;

    public SeekBarListener(VideoPlayerActivity videoPlayerActivity) {
        this.activity = videoPlayerActivity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user-originated changes seek: progress set from code arrives with fromUser false
        // and is ignored. Seeking also requires that the view allows forward seeks and that the
        // activity is not finishing.
        if (!this.activity.isFinishing() && fromUser && VideoPlayerActivity.getVideoView(this.activity).canSeekForward()) {
            this.activity.seekTo(progress);
            VideoPlayerActivity.updateProgress(this.activity);
            TextView currentTimeView = VideoPlayerActivity.getCurrentTimeView(this.activity);
            // The bar's progress value is used directly as the playback time, formatted the same
            // way for the current-time label and for the info overlay shown for 1000.
            currentTimeView.setText(TimeFormatter.formatTime((long) progress));
            this.activity.showInfo(R.drawable.omg_action_time, TimeFormatter.formatTime((long) progress), 1000);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        VideoPlayerActivity.setDragging(this.activity, true);
        // Controls are shown with -1 while the finger is down; onStopTrackingTouch turns progress
        // updates back on when it lifts.
        VideoPlayerActivity.showControls(this.activity, -1);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        VideoPlayerActivity.setDragging(this.activity, false);
        VideoPlayerActivity.setProgressUpdates(this.activity, true);
    }
}
