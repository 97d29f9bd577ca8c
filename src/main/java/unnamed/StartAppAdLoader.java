/*
 * Adapts StartApp ads to the mediation's callbacks. A native ad is inflated into the roller card
 * and reported as a loaded view. A banner is placed into the mediation's Banner and reports load,
 * failure, click and close by network name. LogListener supplies the debug logging for the events
 * neither loader acts on.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.startapp.sdk.ads.nativead.NativeAdDetails;
import com.startapp.sdk.ads.nativead.StartAppNativeAd;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

import xin.adroller.R;
import xin.adroller.views.Banner;

/**
 * StartApp through the mediation: native ads for cards, and banners.
 */
public class StartAppAdLoader {
  private final String adUnitId;

  public StartAppAdLoader(String adUnitId) {
    this.adUnitId = adUnitId;
  }

  /**
   * The card's view carries the ad as its tag; it and its call-to-action view report the clicks.
   */
  public void loadNativeAd(final Context context, final String logTag, final int background, final int titleColor,
      final int subtitleColor, final int summaryColor, final int buttonColor, final int buttonTextColor,
      final NetworkLoadCallback callback) {
    final String network = AdNetworkType.StartApp.getNetworkName();
    // A new StartApp native ad object is made on each call, so concurrent loads do not share
    // state.
    final StartAppNativeAd nativeAd = new StartAppNativeAd(context);
    nativeAd.loadAd(new LogListener(logTag, network) {
      @Override
      public void onReceiveAd() {
        // Only the first native ad returned is shown.
        NativeAdDetails details = nativeAd.getNativeAds().get(0);
        // The subtitle "Anuncio" and the button text "Abrir" are fixed, while the title and
        // description come from the ad.
        View view = AdUtils.inflateNativeAd(context, R.layout.roller_native_ad, details.getTitle(), "Anuncio", details.getDescription(),
            "Abrir", background, titleColor, subtitleColor, summaryColor, buttonColor, buttonTextColor);
        // The details are kept on the view as its tag, so whoever handles the view can reach the
        // ad behind it.
        view.setTag(details);
        // Registering both the whole card and its call-to-action lets StartApp count clicks on
        // either.
        details.registerViewForInteraction(view, view.findViewById(R.id.callToAction));
        callback.onLoaded(network, view);
      }

      @Override
      public void onFailedToReceiveAd(String error) {
        callback.onLoadFailed(network, error);
      }
    });
  }

  public void loadBanner(Context context, final Banner banner, final AdCallback2 callback) {
    final String network = AdNetworkType.StartApp.getNetworkName();
    // The listener must exist before the StartApp banner can be built, yet it needs that banner's
    // view. This one-slot array lets the anonymous listener read the view assigned just after
    // construction.
    final View[] adView = new View[1];
    // This listener's log tag is the ad unit id, not a tag passed by the caller.
    com.startapp.sdk.ads.banner.Banner startAppBanner = new com.startapp.sdk.ads.banner.Banner(context, new LogListener(adUnitId, network) {
      @Override
      public void onReceiveAd() {
        AdUtils.showInBanner(banner, adView[0]);
        callback.onNetworkLoaded(network);
      }

      @Override
      public void onFailedToReceiveAd(String error) {
        // logTag here is the LogListener field, which holds the ad unit id.
        AdLogger.debug(logTag, network + " error " + error);
        callback.onNetworkFailed(network);
      }

      @Override
      public void onClick() {
        // super logs the click first, then the mediation is told.
        super.onClick();
        callback.onAdClicked(network);
      }

      @Override
      public void onClose() {
        super.onClose();
        callback.onAdClosed(network);
      }
    });
    // Set before loadAd, so onReceiveAd always finds the view in place.
    adView[0] = startAppBanner;
    startAppBanner.loadAd();
  }

  /**
   * Logs the events of an ad that the mediation does not act on.
   */
  private abstract static class LogListener implements AdEventListener {
    final String logTag;
    final String network;

    LogListener(String logTag, String network) {
      this.logTag = logTag;
      this.network = network;
    }

    @Override
    public void onImpression() {
      AdLogger.debug(logTag, network + " impresión");
    }

    @Override
    public void onClick() {
      AdLogger.debug(logTag, network + " click");
    }

    @Override
    public void onClose() {
      AdLogger.debug(logTag, network + " cerrado");
    }
  }
}
