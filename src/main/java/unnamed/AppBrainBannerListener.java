/*
 * Passes the banner's load outcome to AppBrainBanner through its static accessors, and notifies
 * the object returned by AppBrainBanner.c when that is non-null; clicks are ignored.
 */
package unnamed;

import com.appbrain.AppBrainBanner;

public final class AppBrainBannerListener implements BannerLoader.Listener {
  public AppBrainBannerListener(AppBrainBanner banner) {
    this.banner = banner;
  }
@Override
public final void onClicked() {
}
@Override
public final void onLoadFailed() {
  AppBrainBanner.b(banner, false);
  if (AppBrainBanner.c(banner) != null) {
    AppBrainBanner.c(banner).b();
  }
}

@Override
public final void onLoaded() {
  AppBrainBanner.b(banner, true);
  if (AppBrainBanner.c(banner) != null) {
    AppBrainBanner.c(banner).c();
  }
}

  public final AppBrainBanner banner;
}
