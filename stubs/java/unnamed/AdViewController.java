/*
 * Stand-in for the AppBrain SDK's interstitial controller: the activity that shows the interstitial and
 * the registry id its events go to.
 */
package unnamed;

import android.app.Activity;

public final class AdViewController {
    public final Activity activity;
    public final int target;

    public AdViewController(Activity activity, int target) {
        this.activity = activity;
        this.target = target;
    }

    public int getTarget() {
        return target;
    }

    public void dismiss() {
        AdRegistry.notifyEvent(target, AdRegistry.AdEvent.DISMISSED);
        activity.finish();
    }

    public static void finish(AdViewController controller) {
        controller.activity.finish();
    }
}
