package es.talleza.multicast.interfaces;

/**
 * Told when a Chromecast or DLNA device connects or disconnects.
 */
public interface CastDeviceStatusListener {
    /**
     * Both kinds can be reported in one call.
     */
    void isConnected(boolean chromecast, boolean dlna);

    void isDisconnected(boolean noChromecast, boolean noDlna);
}
