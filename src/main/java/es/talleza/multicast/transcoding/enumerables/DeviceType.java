/*
 * Maps each kind of cast target to a display name and to the MIME type and file extension its
 * stream is served as. Only Roku differs from the rest, using video/quicktime and mov.
 * getFromString turns a stored name back into a constant.
 */
package es.talleza.multicast.transcoding.enumerables;

public enum DeviceType {
    EzCast("EzCast", "video/mp4", "mp4"),
    Chromecast("Chromecast", "video/mp4", "mp4"),
    DLNA("DLNA", "video/mp4", "mp4"),
    WebOS("WebOS", "video/mp4", "mp4"),
    Roku("Roku", "video/quicktime", "mov"),
    Apple("Apple", "video/mp4", "mp4"),
    FireTv("FireTv", "video/mp4", "mp4"),
    Unknown("Unknown", "video/mp4", "mp4"),
    Offline("Offline", "video/mp4", "mp4");

    public String deviceType;
    public String mimeType;
    public String fileExtension;

    DeviceType(String deviceType, String mimeType, String fileExtension) {
        this.deviceType = deviceType;
        this.mimeType = mimeType;
        this.fileExtension = fileExtension;
    }

    /**
     * Matching is exact and case-sensitive. FireTv and any unmatched name give Unknown, and a null
     * argument throws NullPointerException from the string switch.
     */
    public static DeviceType getFromString(String device) {
        switch (device) {
            case "Chromecast":
                return Chromecast;

            case "EzCast":
                return EzCast;

            case "WebOS":
                return WebOS;

            case "Apple":
                return Apple;

            case "DLNA":
                return DLNA;

            case "Roku":
                return Roku;

            case "Offline":
                return Offline;

            default:
                return Unknown;
        }
    }

    public String getMimeType() {
        return mimeType;
    }

    public String getFileExtension() {
        return fileExtension;
    }

    /**
     * Returns the display name passed to the constructor; for example, Roku yields "Roku".
     */
    public String getAsString() {
        return deviceType;
    }
}
