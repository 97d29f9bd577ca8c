/*
 * Runnable that captures a banner and a boolean at construction and, when run, hands both to the
 * static AppBrainBanner.a method.
 */
package unnamed;

import com.appbrain.AppBrainBanner;

public final class BannerVisibilityRunnable implements Runnable {
  public final AppBrainBanner banner;
  public final boolean visible;

  public BannerVisibilityRunnable(AppBrainBanner banner, boolean visible) {
    this.banner = banner;
    this.visible = visible;
  }

  @Override
  public final void run() {
    AppBrainBanner.a(banner, visible);
  }
}
