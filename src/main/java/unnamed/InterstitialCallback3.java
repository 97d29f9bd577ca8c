package unnamed;

import mx.obbevo.activities.MainActivity;

/**
 * After the home's splash interstitial: the home banner takes its place.
 */
public class InterstitialCallback3 implements Runnable {
  private final MainActivity activity;

  public InterstitialCallback3(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    // The screen may have finished while the ad was up; then no banner is set.
    if (!activity.isFinishing()) MainActivity.setHomeBanner(activity, AdFactory.createBanner(activity, "home"));
  }
}
