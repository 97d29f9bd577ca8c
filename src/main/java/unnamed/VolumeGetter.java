/*
 * PlaybackController callback that reads the current volume from the player service it is given.
 * Thrift and player exceptions pass to the caller unchanged.
 */
package unnamed;

import com.amazon.whisperlink.service.fling.media.SimplePlayerException;

import org.apache.thrift.TException;

public class VolumeGetter implements PlaybackController.Callback<Double> {
    public final PlaybackController registry;

    public VolumeGetter(PlaybackController registry) {
        this.registry = registry;
    }

    @Override
    public Double execute(PlayerService.Iface volumeSource) throws SimplePlayerException, TException {
        return volumeSource.getVolume();
    }
}
