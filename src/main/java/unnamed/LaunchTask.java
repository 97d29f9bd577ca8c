/*
 * Runnable that holds every argument of an interstitial show so the show can be posted to another
 * thread or delayed. Run passes them in the same order to AdUtils.showInterstitial.
 */
package unnamed;

import android.app.Activity;

public final class LaunchTask implements Runnable {
    public final Activity activity;
    /**
     * Set from the constructor's z argument and passed as the second argument of showInterstitial.
     */
    public final boolean force;
    public final InterstitialSource source;
    public final Callback callback;
    public final InterstitialConfig config;
    public final double scale;
    public final AdEventProtos.ClientEvent payload;

    public LaunchTask(Activity activity, boolean z, InterstitialSource source, Callback callback, InterstitialConfig config, double d, AdEventProtos.ClientEvent payload) {
        this.activity = activity;
        this.force = z;
        this.source = source;
        this.callback = callback;
        this.config = config;
        this.scale = d;
        this.payload = payload;
    }

    @Override
    public final void run() {
        AdUtils.showInterstitial(this.activity, this.force, this.source, this.callback, this.config, this.scale, this.payload);
    }
}
