package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import mx.obbevo.R;
import xin.adroller.views.Banner;

/**
 * The ad of a screen for the life of its activity: the activity's banner (R.id.adLayout) loaded
 * through AdRoller, and, for push and interstitial places, a full-screen ad shown once. It follows
 * the activity's pause, resume and saved state.
 */
public class AdBanner {
  private static final String KEY_SHOWN = "ad_banner_shown_";
  public final Activity activity;
  public final String screenName;
  public final Banner banner;
  public InterstitialAd interstitial;
  public boolean shown;

  public AdBanner(Activity activity, String screenName, boolean loadBanner, boolean fullScreen) {
    this.activity = activity;
    this.screenName = screenName;
    View view = activity.findViewById(R.id.adLayout);
    // A layout with no adLayout, or another view there, gives a null banner; pause, resume and
    // destroy then skip it.
    banner = view instanceof Banner ? (Banner) view : null;
    // Ad-free users get nothing loaded, and interstitial stays null.
    if (UserSession.isAdFree()) return;
    if (loadBanner) AdFactory.loadBanner(banner, screenName);
    if (fullScreen) {
      interstitial = new InterstitialAd(activity, screenName, "Interstitial", screenName);
      // shown turns true only when the interstitial runs its callback.
      interstitial.show(() -> shown = true);
    }
  }

  public void pause() {
    if (banner != null) Banner.setPaused(banner, true);
  }

  public void resume() {
    // Only a paused banner is unpaused and refreshed; a second resume does nothing.
    if (banner != null && banner.paused) {
      Banner.setPaused(banner, false);
      banner.refreshChildren();
    }
  }

  public void destroy() {
    if (banner != null) banner.destroy();
    if (interstitial != null) interstitial.destroy(false);
  }

  public void saveState(Bundle bundle) {
    // The key carries the screen name so flags of several screens in one bundle stay apart.
    bundle.putBoolean(KEY_SHOWN + screenName, shown);
  }

  /** A full-screen ad already shown before the activity was recreated is not shown again. */
  public void restoreState(Bundle bundle) {
    if (bundle == null || !bundle.getBoolean(KEY_SHOWN + screenName)) return;
    shown = true;
    // Drops the interstitial the constructor made, so it is not shown again.
    if (interstitial != null) interstitial.destroy(false);
  }
}
