/*
 * Lists the playback states a cast session can report, from preparation through errors.
 */
package es.talleza.multicast.transcoding.enumerables;

public enum CastPlayStatus {
    NONE,
    PREPARING,
    WAITING_DEVICE,
    PLAYING,
    PAUSED,
    STOPPED,
    FINISHED,
    FORMAT_NOT_ALLOWED,
    RESUME_PAUSE,
    CAPABILITY_NOT_SUPPORTED,
    BUFFERING,
    UNSUPPORTED_ERROR
}
