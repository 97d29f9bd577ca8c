/*
 * A PlaybackController callback that issues the stop call on the given PlayerService client and
 * returns null, because the call yields no value.
 */
package unnamed;

import com.amazon.whisperlink.service.fling.media.SimplePlayerException;

import org.apache.thrift.TException;

/*
    Helper class to encapsulate the stop thrift call
 */
public class StopPlayerCallback implements PlaybackController.Callback<Void> {
  public final PlaybackController player;

  public StopPlayerCallback(PlaybackController player) {
    this.player = player;
  }

  @Override
  public Void execute(PlayerService.Iface iface) throws SimplePlayerException, TException {
    // SimplePlayerException and TException from the remote call pass straight to the caller.
    iface.stop();
    return null;
  }
}
