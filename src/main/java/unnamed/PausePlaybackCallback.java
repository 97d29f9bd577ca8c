/*
 * Callback that PlaybackController runs against a PlayerService.Iface to pause playback. It
 * returns null for Void and lets player and Thrift exceptions propagate to the caller.
 */
package unnamed;

import com.amazon.whisperlink.service.fling.media.SimplePlayerException;

import org.apache.thrift.TException;

public class PausePlaybackCallback implements PlaybackController.Callback<Void> {
   public final PlaybackController playback;

   public PausePlaybackCallback(PlaybackController playback) {
      this.playback = playback;
   }

   @Override
   public Void execute(PlayerService.Iface player) throws SimplePlayerException, TException {
      player.pause();
      return null;
   }
}
