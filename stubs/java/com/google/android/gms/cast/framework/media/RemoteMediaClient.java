// Stand-in for the Cast framework's RemoteMediaClient, and the stand-in receiver behind it: it
// records the media it is told to load, plays it on the clock (the length is what the receiver's
// player would find, given by setMediaDuration), and reports status and progress back through the
// callbacks on the main thread.
package com.google.android.gms.cast.framework.media;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLoadOptions;
import com.google.android.gms.cast.MediaStatus;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class RemoteMediaClient {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final CopyOnWriteArrayList<Callback> callbacks = new CopyOnWriteArrayList<>();
    private final Map<ProgressListener, Runnable> progressTickers = new HashMap<>();
    private MediaInfo mediaInfo;
    private int playerState = MediaStatus.PLAYER_STATE_IDLE;
    private int idleReason = MediaStatus.IDLE_REASON_NONE;
    private long position, playingSince, mediaDuration;

    public abstract static class Callback {
        public void onStatusUpdated() {
        }
    }

    public interface ProgressListener {
        void onProgressUpdated(long progressMs, long durationMs);
    }

    public void registerCallback(Callback callback) {
        if (!callbacks.contains(callback)) callbacks.add(callback);
    }

    public void unregisterCallback(Callback callback) {
        callbacks.remove(callback);
    }

    public boolean addProgressListener(ProgressListener listener, long periodMs) {
        removeProgressListener(listener);
        Runnable ticker = new Runnable() {
            @Override
            public void run() {
                if (mediaInfo != null && playerState != MediaStatus.PLAYER_STATE_IDLE) {
                    listener.onProgressUpdated(getApproximateStreamPosition(), mediaDuration);
                }
                handler.postDelayed(this, periodMs);
            }
        };
        progressTickers.put(listener, ticker);
        handler.postDelayed(ticker, periodMs);
        return true;
    }

    public void removeProgressListener(ProgressListener listener) {
        Runnable ticker = progressTickers.remove(listener);
        if (ticker != null) handler.removeCallbacks(ticker);
    }

    /**
     * Returns nothing and takes effect at once, where the library's load returns a PendingResult.
     */
    public void load(MediaInfo mediaInfo, MediaLoadOptions options) {
        this.mediaInfo = mediaInfo;
        position = 0;
        setState(options.getAutoplay() ? MediaStatus.PLAYER_STATE_PLAYING : MediaStatus.PLAYER_STATE_PAUSED, MediaStatus.IDLE_REASON_NONE);
    }

    public void stop() {
        if (mediaInfo != null) setState(MediaStatus.PLAYER_STATE_IDLE, MediaStatus.IDLE_REASON_CANCELED);
    }

    public void setMediaDuration(long durationMs) {
        mediaDuration = durationMs;
    }

    public MediaInfo getMediaInfo() {
        return mediaInfo;
    }

    public MediaStatus getMediaStatus() {
        // Called for its side effect: a finished item turns idle here before the status is built,
        // unlike the library's plain getter.
        getApproximateStreamPosition();
        return mediaInfo == null ? null : new MediaStatus(mediaInfo, playerState, idleReason);
    }

    public int getIdleReason() {
        return idleReason;
    }

    /**
     * Where playback is now; reaching the end of the media leaves the player idle, finished.
     */
    public long getApproximateStreamPosition() {
        // Reading the position can itself end playback and notify callbacks, which the library's
        // getter does not do.
        long now = position + (playerState == MediaStatus.PLAYER_STATE_PLAYING ? SystemClock.uptimeMillis() - playingSince : 0);
        if (mediaDuration > 0 && now >= mediaDuration && playerState != MediaStatus.PLAYER_STATE_IDLE) {
            setState(MediaStatus.PLAYER_STATE_IDLE, MediaStatus.IDLE_REASON_FINISHED);
            position = mediaDuration;
        }
        return Math.min(now, mediaDuration > 0 ? mediaDuration : now);
    }

    private void setState(int state, int reason) {
        if (playerState == MediaStatus.PLAYER_STATE_PLAYING) position += SystemClock.uptimeMillis() - playingSince;
        if (state == MediaStatus.PLAYER_STATE_PLAYING) playingSince = SystemClock.uptimeMillis();
        playerState = state;
        idleReason = reason;
        for (Callback callback : callbacks) handler.post(callback::onStatusUpdated);
    }
}
