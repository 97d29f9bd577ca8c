package unnamed;

import android.app.Activity;

import com.google.gson.Gson;
import com.talleza.utilities.Net;
import com.talleza.utilities.TallezaUtilities;
import com.talleza.utilities.Threads;

import de.greenrobot.event.EventBus;

import java.util.Collection;
import java.util.HashSet;

import xin.adroller.model.ApiResponse;
import xin.adroller.model.AppConfig;

/**
 * Entry point of the ad mediation: holds the remote ad configuration that the ad views read.
 */
public class AdManager {
  private static final String TAG = "ADRMGR";
  /**
   * Created lazily; getInstance is synchronized so every thread gets the same instance.
   */
  private static AdManager instance;

  /**
   * Kept in memory only, so the list is empty again after the process restarts; a network appears
   * at most once.
   */
  private final Collection<String> disabledNetworks = new HashSet<>();

  public static synchronized AdManager getInstance() {
    if (instance == null) instance = new AdManager();
    return instance;
  }

  public static boolean isDebug() {
    return TallezaUtilities.debugMode;
  }

  /**
   * The stored remote configuration, or null when none has been fetched.
   */
  public AppConfig getAppConfig() {
    // Read from storage on each call, so a later save shows on the next call.
    return AppConfig.read();
  }

  /**
   * Networks turned off while the app runs, on top of those the configuration disables.
   */
  public Collection<String> getDisabledNetworks() {
    return disabledNetworks;
  }

  /**
   * Fetches the remote configuration from the AdRoller url of the utilities configuration and
   * stores it, then tells the banners waiting for one on the UI thread; onReady runs there afterwards,
   * whether the fetch worked or not (the stored configuration stays as it was when it fails).
   */
  public void initialize(Activity activity, final Runnable onReady) {
    Threads.run(() -> {
      // Without a utilities configuration or url nothing is fetched, and json stays null.
      String url = TallezaUtilities.configuration != null ? TallezaUtilities.configuration.getLudaprp() : null;
      String json = url != null ? Net.Get(url) : null;
      ApiResponse response = null;
      // Gson throws on malformed JSON; catching it lets onReady still run. A null json gives a
      // null response.
      try {
        response = new Gson().fromJson(json, ApiResponse.class);
      } catch (Exception e) {
        AdLogger.error(TAG, "Configuración remota inválida: " + e);
      }
      // Only a response with an appConfig is stored, so an empty or partial answer keeps the
      // previous configuration.
      final boolean saved = response != null && response.appConfig != null;
      // The raw JSON text is stored, not the parsed object.
      if (saved) AppConfig.save(json);
      else AdLogger.error(TAG, "No se pudo leer configuración remota de " + url);
      // Banners load on the UI thread, where the event reaches them.
      Threads.runOnUiThread(() -> {
        // Banners are told only when a new configuration was stored.
        if (saved) EventBus.getDefault().post(new BannerEvent());
        if (onReady != null) onReady.run();
      });
    });
  }

  /**
   * At most one exit ad, tied to the activity that loaded it.
   */
  private InterstitialAd exitAd;

  /** Premium users get no ads: the stored configuration and the exit ad are dropped. */
  public void reset() {
    AppConfig.save("");
    // showExitAd then does nothing until loadExitAd runs again.
    exitAd = null;
  }

  public void init(Activity activity, android.os.Bundle savedInstanceState) {
    // Only logs which activity started and whether it was restored from saved state.
    AdLogger.debug(TAG, "init " + activity.getClass().getSimpleName() + (savedInstanceState != null ? " (restored)" : ""));
  }

  /** The ad shown when the user leaves the app. */
  public void loadExitAd(Activity activity, String adUnitId) {
    // Replaces any earlier exit ad; "salida" is its screen name.
    exitAd = new InterstitialAd(activity, adUnitId, "Exit", "salida");
  }

  public void showExitAd(Activity activity) {
    // Shown only for the activity that loaded it, so leaving another screen shows nothing.
    if (exitAd != null && exitAd.activity == activity) exitAd.show(null);
  }

  /** The exit ad is shown only while its activity is in front. */
  public void onPause(Activity activity) {
    // Paused with its activity, so the ad is not shown while that screen is in the background.
    if (exitAd != null && exitAd.activity == activity) exitAd.setActive(false);
  }

  public void onResume(Activity activity) {
    if (exitAd != null && exitAd.activity == activity) exitAd.setActive(true);
  }

  /**
   * Asks the consent library whether the consent must be requested; the activity hears the answer.
   */
  public void checkConsent(Activity activity) {
    // The activity must implement GDPR.IGDPRCallback, or the cast throws ClassCastException.
    com.michaelflisar.gdprdialog.GDPR.getInstance().checkIfNeedsToBeShown((com.michaelflisar.gdprdialog.GDPR.IGDPRCallback) activity, getGdprSetup());
  }

  public com.michaelflisar.gdprdialog.GDPRSetup getGdprSetup() {
    // A new setup on each call, with nothing configured on it.
    return new com.michaelflisar.gdprdialog.GDPRSetup();
  }
}
