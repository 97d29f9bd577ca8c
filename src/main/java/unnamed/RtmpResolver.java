package unnamed;

import android.net.Uri;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;
import tv.danmaku.ijk.media.player.IjkTranscoder;

/**
 * Turns an RTMP address written with its connection parameters after it, separated by spaces
 * ("rtmp://host/app/stream playpath=... swfUrl=... live=1"), into the plain address and the
 * transcoder's rtmp_ options.
 */
public class RtmpResolver {

    public static Uri resolve(IjkTranscoder transcoder, Uri uri) {
        String[] parts = uri.toString().trim().split("\\s+");
        for (int i = 1; i < parts.length; i++) {
            int equals = parts[i].indexOf('=');
            // Parts without "=" or starting with it are skipped; the value keeps any later "=".
            if (equals > 0) {
                transcoder.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "rtmp_" + parts[i].substring(0, equals).toLowerCase(), parts[i].substring(equals + 1));
            }
        }
        return Uri.parse(parts[0]);
    }
}
