/*
 * Names the stages of picking a cast device and loading media onto it.
 */
package es.talleza.multicast.transcoding.enumerables;

public enum DeviceStatus {
    DEVICE_SELECT,
    WAITING_DEVICE,
    MEDIA_LOADED,
    ERROR
}
