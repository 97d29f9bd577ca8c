package unnamed;

import com.amazon.whisperlink.service.fling.media.SimplePlayerException;

import org.apache.thrift.TException;

/**
 * Reads the current volume through a registry callback.
 */
public class VolumeGetter implements Registry.Callback<Double> {
    public final Registry registry;

    public VolumeGetter(Registry registry) {
        this.registry = registry;
    }

    @Override
    public Double call(PlayerService.VolumeSource volumeSource) throws SimplePlayerException, TException {
        // Exceptions from the volume source pass to the caller unchanged.
        return volumeSource.getVolume();
    }
}
