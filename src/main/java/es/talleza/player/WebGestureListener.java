/*
 * Gesture callbacks for the web player's WebView. A double tap injects the onDoubleTap option as a
 * JavaScript snippet, and a single tap toggles the action bar, scheduling the hide runnable when
 * the bar is revealed. Long presses are ignored.
 */
package es.talleza.player;

import android.os.Handler;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.talleza.utilities.Logs;

public class WebGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final VideoWebPlayerActivity activity;

    public WebGestureListener(VideoWebPlayerActivity videoWebPlayerActivity) {
        this.activity = videoWebPlayerActivity;
    }

    @Override
    public void onLongPress(MotionEvent motionEvent) {
    }

    @Override
    public boolean onDoubleTap(MotionEvent motionEvent) {
        if (!TextUtils.isEmpty(VideoWebPlayerActivity.accessOptionValue(this.activity, VideoWebPlayerActivity.ON_DOUBLE_TAP_KEY))) {
            // Wraps the option body in an immediately invoked function; for example, "play()"
            // becomes javascript:(function() { play()})(), which is loaded into the page.
            String scriptStart = "javascript:(function() { " + VideoWebPlayerActivity.accessOptionValue(this.activity, VideoWebPlayerActivity.ON_DOUBLE_TAP_KEY);
            String script = scriptStart + "})()";
            this.activity.webView.loadUrl(script);
            Logs.info(VideoWebPlayerActivity.LOG_TAG, "OPTION_ON_DOUBLE_TAP: " + VideoWebPlayerActivity.accessOptionValue(this.activity, VideoWebPlayerActivity.ON_DOUBLE_TAP_KEY));
        }
        // Returns true even when no script was set, so the double tap is always consumed.
        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent motionEvent) {
        VideoWebPlayerActivity.accessHandler(this.activity).removeCallbacks(VideoWebPlayerActivity.accessHideControlsRunnable(this.activity));
        // A showing bar is hidden at once; a hidden bar is shown, and the hide runnable is posted
        // 2500 later on a new Handler bound to the current thread's looper.
        if (VideoWebPlayerActivity.accessActionBar(this.activity).isShowing()) {
            this.activity.setActionBarVisible(true);
        } else {
            this.activity.setActionBarVisible(false);
            new Handler().postDelayed(VideoWebPlayerActivity.accessHideControlsRunnable(this.activity), 2500);
        }
        return super.onSingleTapUp(motionEvent);
    }
}
