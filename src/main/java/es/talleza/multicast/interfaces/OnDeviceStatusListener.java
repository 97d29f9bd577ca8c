/*
 * Told the new status of a device, together with which kind of device it is.
 */
package es.talleza.multicast.interfaces;

import es.talleza.multicast.transcoding.enumerables.DeviceStatus;
import es.talleza.multicast.transcoding.enumerables.DeviceType;

public interface OnDeviceStatusListener {
    void onDeviceStatusChanged(DeviceStatus status, DeviceType deviceType);
}
