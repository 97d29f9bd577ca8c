package unnamed;

import xin.adroller.model.AdUnit;
import xin.adroller.views.Banner;

/**
 * Hands the banner's network events on to its callback: a fill schedules the reload of the ad
 * unit, a failure moves the banner on to its next network, and the banner is paused while the user
 * is away on a clicked ad.
 */
public class BannerListener implements AdCallback2 {
  private final Banner banner;

  public BannerListener(Banner banner) {
    this.banner = banner;
  }

  @Override
  public void onNetworkLoaded(String network) {
    AdLogger.debug(Banner.getLogTag(banner), "onNetworkLoaded " + network);
    Banner.setLoading(banner, false);
    AdUnit adUnit = Banner.getAdUnit(banner);
    // Reloads only when the banner auto-reloads and the unit gives a positive interval; zero or
    // less means no reload.
    if (Banner.isAutoReload(banner) && adUnit.auto_reload > 0) Banner.scheduleReload(banner, adUnit.auto_reload);
    if (Banner.getCallback(banner) != null) Banner.getCallback(banner).onNetworkLoaded(network);
  }

  @Override
  public void onNetworkFailed(String network) {
    AdLogger.debug(Banner.getLogTag(banner), "onNetworkFailed " + network);
    Banner.setLoading(banner, false);
    if (Banner.getCallback(banner) != null) Banner.getCallback(banner).onNetworkFailed(network);
    // A failure tries the next network at once, unless the banner was destroyed, which ends the
    // chain.
    if (!Banner.isDestroyed(banner)) banner.loadAd();
  }

  @Override
  public void onAdClicked(String network) {
    // Paused while the clicked ad has the user; onAdClosed resumes it.
    Banner.setPaused(banner, true);
    if (Banner.getCallback(banner) != null) Banner.getCallback(banner).onAdClicked(network);
  }

  @Override
  public void onAdClosed(String network) {
    Banner.setPaused(banner, false);
    if (Banner.getCallback(banner) != null) Banner.getCallback(banner).onAdClosed(network);
  }
}
