package unnamed;

/**
 * Settings of the ads a click opens.
 */
public class AdSettings {
    /** What a click on an ad opens. */
    public enum Payload {
        /**
         * The kinds of ad a click can open, passed with the click to AdClickHandler.
         */
        INTERSTITIAL, MORE_APPS
    }
}
