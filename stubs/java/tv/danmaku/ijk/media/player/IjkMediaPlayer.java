/*
 * Stand-in for ijkplayer's IjkMediaPlayer (an FFmpeg-based player with native libraries, not served
 * by any registry): it hands playback on to android.media.MediaPlayer, and keeps the option
 * categories that the transcoder options use.
 */
package tv.danmaku.ijk.media.player;

import android.media.MediaPlayer;

public class IjkMediaPlayer extends MediaPlayer {
    public static final int OPT_CATEGORY_FORMAT = 1;
    public static final int OPT_CATEGORY_CODEC = 2;
}
