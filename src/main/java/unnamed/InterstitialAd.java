package unnamed;

import android.app.Activity;

import com.startapp.sdk.adsbase.StartAppSDK;
import com.talleza.utilities.Logs;
import com.talleza.utilities.Threads;

/**
 * A full-screen ad of one ad unit on one screen. It loads as soon as it is made; the ad network
 * stand-in answers on the main thread (no fill when StartAppSDK.setNoFill asks for it).
 * Back presses wait for it: it is ready once its load has ended, and the screen may finish unless
 * it is being shown.
 */
public class InterstitialAd {
  private static final String TAG = "ADRINT";
  public final Activity activity;
  public final String adUnitId, name, screenName;
  private boolean loaded, ended, showing, active = true;
  private Runnable pending;

  public InterstitialAd(Activity activity, String adUnitId, String name, String screenName) {
    this.activity = activity;
    this.adUnitId = adUnitId;
    this.name = name;
    this.screenName = screenName;
    Threads.runOnUiThread(() -> {
      loaded = !StartAppSDK.isNoFill();
      ended = true;
      Logs.verbose(TAG, name + " " + screenName + (loaded ? " loaded" : " no fill"));
      if (pending != null) show(pending);
    });
  }

  /** The load has ended, whether an ad came or not (showing it does not undo this). */
  public boolean isReady() {
    return ended;
  }

  public boolean canFinish() {
    return !showing;
  }

  public void setActive(boolean active) {
    this.active = active;
  }

  /**
   * Shows the ad once it is loaded (no real ad: the stand-in reports its impression and close),
   * then runs onDone; onDone runs too when the ad failed or this ad was made inactive.
   */
  public void show(Runnable onDone) {
    if (!isReady()) {
      pending = onDone;
      return;
    }
    pending = null;
    if (loaded && active && !activity.isFinishing()) {
      showing = true;
      Logs.verbose(TAG, name + " " + screenName + " shown");
      loaded = false;
      showing = false;
    }
    if (onDone != null) onDone.run();
  }

  public void destroy(boolean keepLoaded) {
    active = false;
    pending = null;
    if (!keepLoaded) loaded = false;
  }
}
