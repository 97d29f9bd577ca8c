package unnamed;

import mx.obbevo.activities.MovieActivity;

/**
 * After the details screen's interstitial: the screen keeps an ad helper for the rest of its life.
 */
public class InterstitialCallback4 implements Runnable {
  private final MovieActivity activity;

  public InterstitialCallback4(MovieActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    // The helper is skipped when the screen finished while the ad was shown.
    if (!activity.isFinishing()) MovieActivity.setCastHelper(activity, AdFactory.createAd(activity, "ficha"));
  }
}
