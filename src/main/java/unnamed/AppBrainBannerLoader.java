/*
 * Requests one AppBrain banner. On fill, it puts the banner into the mediation's Banner and
 * reports the network as loaded to the callback; a no-fill reports it as failed. The result
 * arrives only through the listener, which is set before requestAd is called.
 */
package unnamed;

import android.content.Context;

import com.appbrain.AppBrainBanner;

import xin.adroller.views.Banner;

/**
 * AppBrain banners through the mediation.
 */
public class AppBrainBannerLoader {
  private final String adUnitId;

  public AppBrainBannerLoader(String adUnitId) {
    this.adUnitId = adUnitId;
  }

  public void loadBanner(Context context, final Banner banner, final AdCallback2 callback) {
    final String network = AdNetworkType.AppBrain.getNetworkName();
    final AppBrainBanner appBrainBanner = new AppBrainBanner(context);
    appBrainBanner.setBannerListener(filled -> {
      AdLogger.debug(adUnitId, network + (filled ? " cargado" : " sin anuncio"));
      if (filled) {
        AdUtils.showInBanner(banner, appBrainBanner);
        callback.onNetworkLoaded(network);
      } else {
        callback.onNetworkFailed(network);
      }
    });
    appBrainBanner.requestAd();
  }
}
