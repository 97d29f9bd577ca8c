/*
 * Holds the key strings looked up in the per-device cast parameter map. One group names a
 * transcoding strategy, one names the cast route and one names a MIME override, each with one key
 * per device family plus an other fallback.
 */
package es.talleza.multicast.transcoding.util;

public class CastParams {
    /**
     * Strategy keys. The value under the device's key is copied unchanged into the transcode
     * service intent, and a missing key gives an empty strategy.
     */
    public static final String TRANSCODING_STRATEGY_FOR_EZCAST = "transcoding_strategy_for_ezcast";
    public static final String TRANSCODING_STRATEGY_FOR_CHROMECAST = "transcoding_strategy_for_chromecast";
    public static final String TRANSCODING_STRATEGY_FOR_DLNA = "transcoding_strategy_for_dlna";
    public static final String TRANSCODING_STRATEGY_FOR_WEBOS = "transcoding_strategy_for_webos";
    public static final String TRANSCODING_STRATEGY_FOR_ROKU = "transcoding_strategy_for_roku";
    public static final String TRANSCODING_STRATEGY_FOR_APPLE = "transcoding_strategy_for_apple";
    public static final String TRANSCODING_STRATEGY_FOR_FIRE = "transcoding_strategy_for_fire";
    public static final String TRANSCODING_STRATEGY_FOR_UNKNOWN = "transcoding_strategy_for_other";

    /**
     * Route keys. Their values are parsed case-insensitively as transcoder, hls, direct or
     * offline, and the other key is the fallback for devices whose own entry does not settle the
     * route.
     */
    public static final String TRANSCODING_TYPE_FOR_EZCAST = "transcoding_for_ezcast";
    public static final String TRANSCODING_TYPE_FOR_CHROMECAST = "transcoding_for_chromecast";
    public static final String TRANSCODING_TYPE_FOR_DLNA = "transcoding_for_dlna";
    public static final String TRANSCODING_TYPE_FOR_WEBOS = "transcoding_for_webos";
    public static final String TRANSCODING_TYPE_FOR_ROKU = "transcoding_for_roku";
    public static final String TRANSCODING_TYPE_FOR_APPLE = "transcoding_for_apple";
    public static final String TRANSCODING_TYPE_FOR_FIRE = "transcoding_for_fire";
    public static final String TRANSCODING_TYPE_FOR_UNKNOWN = "transcoding_for_other";

    /**
     * MIME override keys. A value present under the device's key replaces the MIME type reported
     * for that device.
     */
    public static final String MIME_EZCAST = "mime_ezcast";
    public static final String MIME_CHROMECAST = "mime_chromecast";
    public static final String MIME_DLNA = "mime_dlna";
    public static final String MIME_WEBOS = "mime_webos";
    public static final String MIME_ROKU = "mime_roku";
    public static final String MIME_APPLE = "mime_apple";
    public static final String MIME_FIRE = "mime_fire";
    public static final String MIME_UNKNOWN = "mime_other";
}
