/*
 * Carries the media's text and image fields, set once by the constructor, and three playback
 * fields that start as false, false and 0 until the setters fill them.
 */
package es.talleza.multicast.model;

/**
 * The media sent to a device, as stored in preferences (Gson) to be shown again later.
 */
public class MediaObject {
    public String title;
    public String subtitle;
    public String image;
    public String mimeType;
    public String url;
    public String backgroundImage;
    /**
     * When false, the controls screen disables its volume bar.
     */
    public boolean canChangeVolume;
    /**
     * Gates both the fast-forward and the rewind buttons on the controls screen.
     */
    public boolean canFastForwart;
    /**
     * Kept on the 0–100 scale of the controls screen's volume bar, not the 0–1 fraction sent to
     * the device.
     */
    public int currentVolume;

    public MediaObject(String title, String subtitle, String image, String mimeType, String url, String backgroundImage) {
        this.title = title;
        this.subtitle = subtitle;
        this.image = image;
        this.mimeType = mimeType;
        this.url = url;
        this.backgroundImage = backgroundImage;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getImage() {
        return image;
    }

    public boolean getCanChangeVolume() {
        return canChangeVolume;
    }

    public void setCanChangeVolume(boolean canChangeVolume) {
        this.canChangeVolume = canChangeVolume;
    }

    public boolean getCanFastForwart() {
        return canFastForwart;
    }

    public void setCanFastForwart(boolean canFastForwart) {
        this.canFastForwart = canFastForwart;
    }

    public int getCurrentVolume() {
        return currentVolume;
    }

    public void setCurrentVolume(int currentVolume) {
        this.currentVolume = currentVolume;
    }
}
