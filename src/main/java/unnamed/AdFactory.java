package unnamed;

import android.app.Activity;
import android.view.View;

import com.talleza.utilities.ExpirablePreferences;
import com.talleza.utilities.Threads;

import mx.obbevo.R;
import mx.obbevo.activities.MainActivity;
import xin.adroller.views.Banner;

/**
 * Where the app's screens get their ads: AdRoller banners, interstitials, the ad helpers of a
 * screen and the rewarded coins. Users without ads get none.
 */
public class AdFactory {
  private static final String COINS_KEY = "mcr";

  /** The screen's banner: loaded once the ad configuration has a unit for the screen. */
  public static AdBanner createBanner(Activity activity, String screenName) {
    return new AdBanner(activity, screenName, true, false);
  }

  public static AdBanner createHomeAd(Activity activity, String screenName) {
    return createBanner(activity, screenName);
  }

  /** The ad helper of a screen whose banner is already loaded. */
  public static AdBanner createAd(Activity activity, String screenName) {
    return new AdBanner(activity, screenName, false, false);
  }

  public static AdBanner create(Activity activity, String screenName, AdCallback2 callback) {
    return createAd(activity, screenName);
  }

  /** The full-screen ad a push asks for. */
  public static AdBanner createPushAd(Activity activity, String screenName, AdCallback2 callback) {
    return new AdBanner(activity, screenName, false, true);
  }

  public static AdBanner createPushInterstitial(Activity activity, String screenName, AdCallback2 callback) {
    return createPushAd(activity, screenName, callback);
  }

  /** Banners may be missing from a layout (the Cast SDK's own screen): nothing is loaded then. */
  public static void loadBanner(Banner banner, String screenName) {
    loadBanner(banner, screenName, null);
  }

  public static void loadBanner(Banner banner, String screenName, AdCallback2 listener) {
    if (banner == null) return;
    if (UserSession.isAdFree()) {
      banner.setVisibility(View.GONE);
      return;
    }
    banner.setScreenName(screenName);
    banner.loadAd(listener);
  }

  /**
   * Shows the interstitial once loaded, and runs onDone once it is closed; an interstitial not shown
   * after timeoutMillis is dropped and onDone runs then.
   */
  public static void showInterstitial(InterstitialAd interstitial, int timeoutMillis, Runnable onDone) {
    boolean[] done = {false};
    Runnable once = () -> {
      if (done[0]) return;
      done[0] = true;
      if (onDone != null) onDone.run();
    };
    interstitial.show(once);
    Threads.postDelayed(() -> {
      if (!interstitial.canFinish()) return;
      if (!done[0]) interstitial.destroy(false);
      once.run();
    }, timeoutMillis);
  }

  /** Shows the interstitial after delayMillis, while its screen is still open. */
  public static void scheduleInterstitial(InterstitialAd interstitial, int delayMillis, Runnable onDone) {
    Threads.postDelayed(() -> interstitial.show(onDone), delayMillis);
  }

  /** The ad before a link plays: the link plays once it is closed, or at once for users without ads. */
  public static void showLinkInterstitial(Activity activity, String screenName, Runnable play) {
    if (UserSession.isAdFree()) {
      play.run();
      return;
    }
    new InterstitialAd(activity, activity.getString(R.string.ads_hybrid_interstitial_click_info), "Link", screenName).show(play);
  }

  public static void showExitInterstitial(Activity activity, String screenName) {
    showExitInterstitial(activity, screenName, null);
  }

  /** The exit interstitial: onClosed runs once it is closed, or at once for users without ads. */
  public static void showExitInterstitial(Activity activity, String screenName, Runnable onClosed) {
    if (UserSession.isAdFree()) {
      if (onClosed != null) onClosed.run();
      return;
    }
    new InterstitialAd(activity, activity.getString(R.string.ads_exit_ad), "Exit", screenName).show(onClosed);
  }

  public static void show(Activity activity, String screenName) {
    showExitInterstitial(activity, screenName);
  }

  /** Plays the home's rewarded video, which pays a coin when watched. */
  public static void openGetCoins(Activity activity) {
    RewardedAd rewardedAd = MainActivity.getRewardedAd();
    if (rewardedAd == null || !rewardedAd.show()) {
      com.talleza.utilities.SimpleToast.showLong("No hay videos disponibles, inténtalo más tarde");
    }
  }

  /** The user's coins: set to coins, or added to them. */
  public static void setCoins(int coins, boolean add, boolean fromPush) {
    ExpirablePreferences.write(COINS_KEY, add ? ExpirablePreferences.read(COINS_KEY, 0) + coins : coins);
  }
}
