// Stand-in for the Cast SDK's com.google.android.gms.cast.MediaStatus: the receiver's player state.
package com.google.android.gms.cast;

public class MediaStatus {
    public static final int PLAYER_STATE_UNKNOWN = 0;
    public static final int PLAYER_STATE_IDLE = 1;
    public static final int PLAYER_STATE_PLAYING = 2;
    public static final int PLAYER_STATE_PAUSED = 3;
    public static final int PLAYER_STATE_BUFFERING = 4;
    public static final int IDLE_REASON_NONE = 0;
    public static final int IDLE_REASON_FINISHED = 1;
    public static final int IDLE_REASON_CANCELED = 2;
    /**
     * Held with no getter, unlike the Cast SDK's MediaStatus, which returns it through
     * getMediaInfo.
     */
    private final MediaInfo mediaInfo;
    private final int playerState, idleReason;

    public MediaStatus(MediaInfo mediaInfo, int playerState, int idleReason) {
        this.mediaInfo = mediaInfo;
        this.playerState = playerState;
        this.idleReason = idleReason;
    }

    public int getPlayerState() { return playerState; }

    public int getIdleReason() { return idleReason; }
}
