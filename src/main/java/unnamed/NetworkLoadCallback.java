package unnamed;

import android.view.View;

/**
 * Result of one network's native ad load.
 */
public interface NetworkLoadCallback {
  /**
   * MobfoxAdLoader hands over adView with its call-to-action already registered for clicks.
   */
  void onLoaded(String network, View adView);

  void onLoadFailed(String network, String reason);
}
