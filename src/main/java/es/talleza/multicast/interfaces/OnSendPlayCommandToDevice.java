package es.talleza.multicast.interfaces;

import es.talleza.multicast.transcoding.enumerables.DeviceType;

/**
 * Gets the kind of device that the media must be sent to.
 */
public interface OnSendPlayCommandToDevice {
    /**
     * deviceType names the single target of this play command.
     */
    void onSendPlayCommand(DeviceType deviceType);
}
