package unnamed;

/**
 * Settings for showing an interstitial. Setters return this so calls can be chained, and fields
 * are volatile so other threads see the latest value.
 */
public class Options {

    /**
     * The visual theme of the interstitial view.
     */
    public enum Theme {
        SMART,
        LIGHT,
        DARK
    }

    /**
     * The visual style of the interstitial.
     */
    public enum AdStyle {
        SMART,
        MORE_APPS,
        SINGLE_APP
    }

    /**
     * How the interstitial is displayed.
     */
    public enum DisplayMode {
        FULLSCREEN,
        DIALOG
    }


    public volatile String tag;
    public volatile Options.Theme theme;
    public volatile AdStyle adStyle;
    public volatile Callback callback;
    public volatile DisplayMode displayMode;
    public volatile Listener listener;

    /**
     * Creates an Options objects with default settings.
     */
    public Options() {
        // Defaults: SMART style and theme, shown full screen, with no callback or listener.
        this.adStyle = AdStyle.SMART;
        this.theme = Theme.SMART;
        this.displayMode = DisplayMode.FULLSCREEN;
        // Under Unity the tag starts as "unity"; otherwise it stays null until setTag is called.
        if (AdUtils.isUnity()) {
            this.tag = "unity";
        }
    }

    /**
     * Sets the tag.
     *
     * @param tag the tag to use
     * @return this
     */
    public Options setTag(String tag) {
        // Stores the sanitized tag, so getTag may return something different from what was passed
        // in.
        this.tag = AdUtils.sanitizeTag(tag);
        return this;
    }

    /**
     * Sets the callback.
     *
     * @param callback the callback
     * @return this
     */
    public Options setCallback(Callback callback) {
        this.callback = callback;
        return this;
    }

    /**
     * Sets the display mode to show the interstitial with.
     *
     * @param displayMode the display mode
     * @return this
     */
    public Options setDisplayMode(DisplayMode displayMode) {
        this.displayMode = displayMode;
        return this;
    }

    /**
     * Sets the theme to use for showing the interstitial.
     *
     * @param theme the theme
     * @return this
     */
    public Options setTheme(Options.Theme theme) {
        this.theme = theme;
        return this;
    }

    /**
     * Sets a style to show the interstitial with.
     *
     * @param adStyle the ad style
     * @return this
     */
    public Options setAdStyle(AdStyle adStyle) {
        this.adStyle = adStyle;
        return this;
    }

    public Listener getListener() {
        return listener;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * The tag.
     */
    public String getTag() {
        return tag;
    }

    /**
     * The callback.
     */
    public Callback getCallback() {
        return this.callback;
    }

    /**
     * The display mode for this interstitial.
     */
    public DisplayMode getDisplayMode() {
        return displayMode;
    }

    /**
     * The theme for this interstitial.
     */
    public Theme getTheme() {
        return theme;
    }

    /**
     * The style for this interstitial.
     */
    public AdStyle getAdStyle() {
        return adStyle;
    }
}
