package es.talleza.multicast.interfaces;

import es.talleza.multicast.transcoding.enumerables.CastPlayStatus;
import es.talleza.multicast.transcoding.enumerables.DeviceType;

/**
 * Receives the play status, position and duration that the device playing the media reports.
 */
public interface CastPlayStatusListener {
    void onPlayStatusChanged(DeviceType deviceType, CastPlayStatus castPlayStatus);

    /**
     * position and duration are milliseconds; CastControlsActivity divides both by 1000 for
     * seconds.
     */
    void onPositionChanged(DeviceType deviceType, long position);

    void onTotalDurationObtained(DeviceType deviceType, long duration);

    /**
     * Unlike the others, carries no device type.
     */
    void onSuccessSeek();
}
