package unnamed;

import com.amazon.whisperlink.service.fling.media.SimplePlayerException;

import org.apache.thrift.TException;

/**
 * Stand-in for the Fling SDK's player device: it runs one call on a remote player's interface.
 */
public class PlaybackController {

  public final PlayerService.Iface player;

  public PlaybackController(PlayerService.Iface player) {
    this.player = player;
  }

  /** One call on the player. */
  public interface Callback<T> {
    T execute(PlayerService.Iface player) throws SimplePlayerException, TException;
  }

  public <T> T run(Callback<T> call) throws SimplePlayerException, TException {
    return call.execute(player);
  }
}
