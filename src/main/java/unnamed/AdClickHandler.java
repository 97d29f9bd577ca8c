package unnamed;

import android.app.Activity;

/**
 * A click on an ad's view: the placement's ad shows, and the callback hears when it closes.
 */
public class AdClickHandler {
    public static void handleClick(Activity activity, AdSettings.Payload payload, String placement, AdCallback callback) {
        AdFactory.showExitInterstitial(activity, placement, callback != null ? callback::onAdClosed : null);
    }
}
