/*
 * Drives one player at a time. initPlayer stores the URL, headers and callback and calls
 * openPlayer, which releases any earlier player, builds a new one and prepares it asynchronously;
 * onPlayerPrepared then starts playback and the progress loop. The prepared flag guards every call
 * into the player, so the controls and the MediaPlayerControl methods do nothing or return 0
 * before preparation and after an error. Two main-thread handlers share the UI work:
 * messageHandler takes numbered messages and the info-line timeout, and progressHandler runs the
 * progress runnable.
 */
package es.talleza.player;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.MediaController;
import android.widget.SeekBar;
import android.widget.TextView;

import com.talleza.utilities.Logs;

import java.util.HashMap;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;
import unnamed.PlayerCallback;
import unnamed.TimeFormatter;

/**
 * Native video player screen: plays a URL (with its headers) through android.media.MediaPlayer, or
 * through IjkMediaPlayer when the native player is not chosen, on a SurfaceView with a control bar.
 * The screen itself is the MediaPlayerControl of its player. Subclasses start it with initPlayer and
 * hear back through PlayerCallback.
 */
public class VideoPlayerActivity extends AppCompatActivity implements MediaController.MediaPlayerControl, SurfaceHolder.Callback {
    public static final String LOG_TAG = "VideoPlayer";
    /**
     * Null until openPlayer runs, and replaced on every open.
     */
    public MediaPlayer player;
    /**
     * Kept so that a player opened after the surface exists can be attached at once;
     * surfaceCreated covers the other order.
     */
    public SurfaceHolder surfaceHolder;
    public View controlsView;
    public View loadingView;
    public SeekBar seekBar;
    public TextView currentTimeView;
    public TextView totalTimeView;
    public TextView infoView;
    public Button playPauseButton;
    public PlayerCallback progressListener;
    public Handler messageHandler;
    public Handler progressHandler;
    public Runnable progressRunnable;
    public Runnable delayedActionRunnable;
    /**
     * True while the user drags the seek bar. Progress updates then leave the thumb alone, and the
     * controls are not auto-hidden.
     */
    public boolean dragging;
    public boolean progressUpdates;
    public boolean controlsVisible;
    /**
     * Set only by onPlayerPrepared and cleared on release or error; every method that calls into
     * the player checks it first.
     */
    public boolean prepared;
    public String url;
    public HashMap<String, String> headers;
    public boolean useNativePlayer;

    public static void performDelayedAction(VideoPlayerActivity activity) {
        activity.infoView.setVisibility(View.GONE);
    }

    /**
     * Shows the position and duration on the control bar and returns the position.
     */
    public static int updateProgress(VideoPlayerActivity activity) {
        int position = activity.getCurrentPosition();
        int duration = activity.getDuration();
        // The max is set on each call because getDuration reports 0 until the player is prepared.
        activity.seekBar.setMax(duration);
        // While the user drags, the thumb stays under the finger, but the time labels still
        // update.
        if (!activity.dragging) {
            activity.seekBar.setProgress(position);
        }
        activity.currentTimeView.setText(TimeFormatter.formatTime(position));
        activity.totalTimeView.setText(TimeFormatter.formatTime(duration));
        return position;
    }

    public static boolean shouldUpdateProgress(VideoPlayerActivity activity) {
        // Any false condition, such as a paused player or hidden controls, stops the updates;
        // setProgressUpdates or setControlsVisible turns them on again.
        return activity.progressUpdates && !activity.dragging && activity.controlsVisible && activity.isPlaying();
    }

    public static Handler getMessageHandler(VideoPlayerActivity activity) {
        return activity.messageHandler;
    }

    public static void handleDelayedHide(VideoPlayerActivity activity) {
        if (!activity.dragging) {
            activity.setControlsVisible(false);
        }
    }

    public static PlayerCallback getProgressListener(VideoPlayerActivity activity) {
        return activity.progressListener;
    }

    public static MediaController.MediaPlayerControl getVideoView(VideoPlayerActivity activity) {
        return activity;
    }

    public static Handler getProgressHandler(VideoPlayerActivity activity) {
        return activity.progressHandler;
    }

    public static Runnable getProgressRunnable(VideoPlayerActivity activity) {
        return activity.progressRunnable;
    }

    public static TextView getCurrentTimeView(VideoPlayerActivity activity) {
        return activity.currentTimeView;
    }

    public static void setDragging(VideoPlayerActivity activity, boolean dragging) {
        activity.dragging = dragging;
    }

    /**
     * Shows the controls and hides them after timeout ms; a timeout of 0 or less keeps them shown.
     */
    public static void showControls(VideoPlayerActivity activity, int timeout) {
        activity.setControlsVisible(true);
        // Dropping the pending message 3 first means only the latest timeout counts. Example:
        // calls at 0 ms and at 1000 ms, each with 3000, leave one message, due at 4000 ms.
        activity.messageHandler.removeMessages(3);
        if (timeout > 0) {
            activity.messageHandler.sendEmptyMessageDelayed(3, timeout);
        }
    }

    public static void setProgressUpdates(VideoPlayerActivity activity, boolean enabled) {
        activity.progressUpdates = enabled;
        // Removing before sending keeps at most one message 2 queued, however often this is
        // called.
        activity.messageHandler.removeMessages(2);
        if (enabled) {
            activity.messageHandler.sendEmptyMessage(2);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.omg_activity_player);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        controlsView = findViewById(R.id.controls);
        loadingView = findViewById(R.id.load);
        seekBar = (SeekBar) findViewById(R.id.seekBar);
        currentTimeView = (TextView) findViewById(R.id.currentTime);
        totalTimeView = (TextView) findViewById(R.id.totalTime);
        infoView = (TextView) findViewById(R.id.info);
        playPauseButton = (Button) findViewById(R.id.playPause);
        // Both handlers run on the main looper, so their work runs on the UI thread alongside the
        // views it touches.
        messageHandler = new Handler(Looper.getMainLooper(), new PlaybackMessageHandler(this));
        progressHandler = new Handler(Looper.getMainLooper());
        progressRunnable = new ProgressUpdateRunnable(this);
        delayedActionRunnable = new DelayedActionRunnable(new VideoPlayerHolder(this));
        seekBar.setOnSeekBarChangeListener(new SeekBarListener(this));
        ((SurfaceView) findViewById(R.id.videoSurface)).getHolder().addCallback(this);
        playPauseButton.setOnClickListener(v -> {
            if (isPlaying()) pausePlayback();
            else startPlayback();
        });
        findViewById(R.id.player_root).setOnClickListener(v -> {
            // A tap on the video sends message 1 when the controls are shown, and otherwise shows
            // them for 3000 ms.
            if (controlsVisible) messageHandler.sendEmptyMessage(1);
            else showControls(this, 3000);
        });
    }

    public void initPlayer(String url, String title, String subtitle, HashMap<String, String> headers, boolean useNativePlayer, PlayerCallback callback) {
        this.url = url;
        this.headers = headers;
        this.useNativePlayer = useNativePlayer;
        this.progressListener = callback;
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(title);
            actionBar.setSubtitle(subtitle);
        }
        // Needs onCreate to have run first, since openPlayer uses the views it binds.
        openPlayer();
    }

    /**
     * Opens the same URL again in the IJK player, after the native one failed.
     */
    public void reloadPlayer() {
        useNativePlayer = false;
        openPlayer();
    }

    private void openPlayer() {
        // Releasing first keeps only one live player. It also clears prepared, so the new player
        // starts guarded.
        releasePlayer();
        loadingView.setVisibility(View.VISIBLE);
        player = useNativePlayer ? new MediaPlayer() : new IjkMediaPlayer();
        player.setOnPreparedListener(mp -> onPlayerPrepared());
        player.setOnCompletionListener(mp -> {
            if (progressListener != null) progressListener.onClosed();
        });
        // Returning true marks the error as handled, so MediaPlayer does not also call the
        // completion listener, which would report onClosed.
        player.setOnErrorListener((mp, what, extra) -> {
            onPlayerError(what, extra);
            return true;
        });
        try {
            player.setDataSource(this, Uri.parse(url), headers);
            // If the surface does not exist yet, surfaceCreated attaches it later.
            if (surfaceHolder != null) player.setDisplay(surfaceHolder);
            player.prepareAsync();
        } catch (Exception e) {
            Logs.logException(e);
            // A failure during setup is reported the same way as an asynchronous error, with
            // MEDIA_ERROR_UNKNOWN and 0.
            onPlayerError(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        }
    }

    private void onPlayerPrepared() {
        prepared = true;
        loadingView.setVisibility(View.GONE);
        player.start();
        playPauseButton.setText(R.string.player_pause);
        showControls(this, 3000);
        // Removing before posting keeps a single progress loop when a player is opened again.
        progressHandler.removeCallbacks(progressRunnable);
        progressHandler.post(progressRunnable);
        if (progressListener != null) progressListener.onPrepared();
    }

    private void onPlayerError(int what, int extra) {
        Logs.error(LOG_TAG, "Error " + what + ", " + extra + ": " + url);
        prepared = false;
        loadingView.setVisibility(View.GONE);
        // The failed player is kept until the next openPlayer or onDestroy, so the callback may
        // call reloadPlayer.
        if (progressListener != null) progressListener.onError(what, extra);
    }

    private void releasePlayer() {
        // Cleared before the release, so no guarded method reaches a released player.
        prepared = false;
        if (player != null) {
            player.release();
            player = null;
        }
    }

    public void startPlayback() {
        if (prepared) {
            player.start();
            playPauseButton.setText(R.string.player_pause);
            // Restarts progress updates, which stop while paused because shouldUpdateProgress
            // needs isPlaying.
            setProgressUpdates(this, true);
        }
    }

    public void pausePlayback() {
        // Does nothing before preparation or when playback is already paused.
        if (prepared && player.isPlaying()) {
            player.pause();
            playPauseButton.setText(R.string.player_play);
        }
    }

    public void setControlsVisible(boolean visible) {
        controlsVisible = visible;
        controlsView.setVisibility(visible ? View.VISIBLE : View.GONE);
        // Hiding leaves the flag as it is; the updates stop through the controlsVisible check in
        // shouldUpdateProgress.
        if (visible) setProgressUpdates(this, true);
    }

    /**
     * Shows a line with an icon over the video for ms milliseconds.
     */
    public void showInfo(int drawable, String text, int ms) {
        infoView.setCompoundDrawablesWithIntrinsicBounds(drawable, 0, 0, 0);
        infoView.setText(text);
        infoView.setVisibility(View.VISIBLE);
        // Removing first makes a new line restart the timer. Example: a line shown for 3000 ms,
        // then another 1000 ms later for 2000 ms, is hidden at 3000 ms from the first call.
        messageHandler.removeCallbacks(delayedActionRunnable);
        messageHandler.postDelayed(delayedActionRunnable, ms);
    }

    @Override
    public void start() {
        startPlayback();
    }

    @Override
    public void pause() {
        pausePlayback();
    }

    @Override
    public int getDuration() {
        return prepared ? player.getDuration() : 0;
    }

    @Override
    public int getCurrentPosition() {
        return prepared ? player.getCurrentPosition() : 0;
    }

    @Override
    public void seekTo(int position) {
        if (prepared) player.seekTo(position);
    }

    @Override
    public boolean isPlaying() {
        return prepared && player.isPlaying();
    }

    @Override
    public int getBufferPercentage() {
        // No buffer level is reported; it is always 0.
        return 0;
    }

    @Override
    public boolean canPause() {
        return true;
    }

    @Override
    public boolean canSeekBackward() {
        // The duration is 0 before preparation, so seeking is offered only once a duration is
        // known.
        return getDuration() > 0;
    }

    @Override
    public boolean canSeekForward() {
        return getDuration() > 0;
    }

    @Override
    public int getAudioSessionId() {
        return player != null ? player.getAudioSessionId() : 0;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceHolder = holder;
        if (player != null) player.setDisplay(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceHolder = null;
        // Detaching keeps the player from drawing to a surface that is gone; surfaceCreated
        // attaches the next one.
        if (player != null) player.setDisplay(null);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // With a callback, closing the screen is left to the callback; without one, the
            // activity finishes itself.
            if (progressListener != null) progressListener.onClosed();
            else finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback is not resumed when the screen returns; the user restarts it.
        pausePlayback();
    }

    @Override
    public void onDestroy() {
        // Queued work is dropped before the player is released, so nothing runs against it
        // afterwards.
        progressHandler.removeCallbacks(progressRunnable);
        messageHandler.removeCallbacksAndMessages(null);
        releasePlayer();
        super.onDestroy();
    }
}
