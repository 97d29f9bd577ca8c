package unnamed;

import android.app.Activity;

import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;
import com.talleza.utilities.Logs;
import com.talleza.utilities.Threads;

/**
 * A full-screen ad of one ad unit on one screen: StartApp's interstitial. It loads as soon as it is
 * made; the ad network stand-in answers on the main thread (no fill when StartAppSDK.setNoFill asks
 * for it). Back presses wait for it: it is ready once its load has ended, and the screen may finish
 * unless it is being shown.
 */
public class InterstitialAd implements AdEventListener {
  private static final String TAG = "ADRINT";
  public final Activity activity;
  public final String adUnitId, name, screenName;
  private boolean loaded, ended, showing, active = true;
  private Runnable pending, closed;
  private StartAppAd ad;

  public InterstitialAd(Activity activity, String adUnitId, String name, String screenName) {
    this.activity = activity;
    this.adUnitId = adUnitId;
    this.name = name;
    this.screenName = screenName;
    Threads.runOnUiThread(() -> {
      ad = new StartAppAd(activity);
      ad.loadAd(this);
    });
  }

  private void loadEnded(boolean filled) {
    loaded = filled;
    ended = true;
    Logs.verbose(TAG, name + " " + screenName + (loaded ? " loaded" : " no fill"));
    if (pending != null) show(pending);
  }

  @Override
  public void onReceiveAd() {
    loadEnded(true);
  }

  @Override
  public void onFailedToReceiveAd(String error) {
    loadEnded(false);
  }

  @Override
  public void onImpression() {
    Logs.verbose(TAG, name + " " + screenName + " shown");
  }

  @Override
  public void onClick() {
    Logs.verbose(TAG, name + " " + screenName + " clicked");
  }

  /** The ad was closed: its screen may finish, and what waited for it runs. */
  @Override
  public void onClose() {
    Logs.verbose(TAG, name + " " + screenName + " closed");
    showing = false;
    Runnable onDone = closed;
    closed = null;
    if (onDone != null) onDone.run();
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
   * Shows the ad once it is loaded (the stand-in's placeholder), and runs onDone once it is closed;
   * onDone runs at once when the ad failed or this ad was made inactive.
   */
  public void show(Runnable onDone) {
    if (!isReady()) {
      // The show waits for the load's end, with or without an onDone.
      pending = onDone != null ? onDone : () -> { };
      return;
    }
    pending = null;
    if (loaded && active && !activity.isFinishing()) {
      loaded = false;
      closed = onDone;
      showing = ad.showAd();
      if (showing) return;
      closed = null;
    }
    if (onDone != null) onDone.run();
  }

  public void destroy(boolean keepLoaded) {
    active = false;
    pending = null;
    if (!keepLoaded) loaded = false;
  }
}
