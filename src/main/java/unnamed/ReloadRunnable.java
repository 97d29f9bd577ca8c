package unnamed;

import xin.adroller.views.Banner;

/**
 * Runs the banner's waterfall again from its first network.
 */
public class ReloadRunnable implements Runnable {
  private final Banner banner;

  public ReloadRunnable(Banner banner) {
    this.banner = banner;
  }

  @Override
  public void run() {
    // May run after the banner was destroyed; then nothing reloads.
    if (Banner.isDestroyed(banner)) return;
    AdLogger.debug(Banner.getLogTag(banner), "Recarga");
    // Reset first, so loadAd starts from the first network.
    banner.currentPosition = 0;
    banner.loadAd();
  }
}
