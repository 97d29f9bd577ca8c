package unnamed;

import android.app.Activity;

import com.startapp.sdk.adsbase.StartAppSDK;
import com.talleza.utilities.Logs;
import com.talleza.utilities.Threads;

/**
 * A rewarded video that pays coins. The ad network stand-in loads it on the main thread; it pays
 * only when complete() is called (a test's own call), as no real video is played.
 */
public class RewardedAd {
  public final Activity activity;
  public final String screenName;
  public String adUnitId;
  private boolean loaded, showing;

  public RewardedAd(Activity activity, String screenName) {
    this.activity = activity;
    this.screenName = screenName;
  }

  public void load(String adUnitId) {
    this.adUnitId = adUnitId;
    // Set later on the main thread, so show() right after load() may still find nothing loaded.
    Threads.runOnUiThread(() -> loaded = !StartAppSDK.isNoFill());
  }

  public boolean show() {
    if (!loaded) return false;
    Logs.verbose("ADRREW", screenName + " shown");
    // One load serves one showing; the next show needs a new load.
    loaded = false;
    showing = true;
    return true;
  }

  /** The video was watched to the end: one coin is added, and the next video loads. */
  public void complete() {
    // With no showing in progress, or on a second call, nothing is paid.
    if (!showing) return;
    showing = false;
    AdFactory.setCoins(1, true, false);
    load(adUnitId);
  }
}
