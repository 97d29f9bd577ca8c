/*
 * Loads AdMob ads for the mediation in four shapes and reports each result by network name: native
 * ads and medium rectangles go to a NetworkLoadCallback that places them in a card, while
 * native-as-banner and plain banners go through BannerAdListener, which puts the loaded view into
 * the Banner and relays load, failure, click and close to an AdCallback2. Native ads are rebuilt
 * from the loaded headline, body and call to action into an inflated layout that replaces the ad
 * view's children. The adUnitId given at construction serves only as the log tag; each load takes
 * its own unit id.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.NativeExpressAdView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.talleza.utilities.Views;

import xin.adroller.R;
import xin.adroller.views.Banner;

/**
 * AdMob through the mediation: native ads for cards, banners, and each shown in the other's place.
 */
public class AdmobAdLoader {
  private final String adUnitId;

  public AdmobAdLoader(String adUnitId) {
    this.adUnitId = adUnitId;
  }

  public void loadNativeAd(final Context context, String id, final int background, final int titleColor, final int subtitleColor,
      final int summaryColor, final int buttonColor, final int buttonTextColor, final NetworkLoadCallback callback) {
    // The native path reports under the plain admob name, not a native-specific one.
    final String network = AdNetworkType.Admob.getNetworkName();
    final UnifiedNativeAdView adView = new UnifiedNativeAdView(context);
    adView.loadAd(id, new LogListener(network) {
      @Override
      public void onAdLoaded() {
        // Binding waits for the load, since headline, body and call to action come from the loaded
        // ad.
        bindNativeAd(context, R.layout.roller_native_ad, adView, background, titleColor, subtitleColor, summaryColor, buttonColor, buttonTextColor);
        callback.onLoaded(network, adView);
      }

      @Override
      public void onAdFailedToLoad(int errorCode) {
        callback.onLoadFailed(network, "Error " + errorCode);
      }
    });
  }

  /**
   * A medium rectangle banner in the card's place.
   */
  public void loadBannerAsNative(Context context, String id, final NetworkLoadCallback callback) {
    final String network = AdNetworkType.AdmobBannerAsNative.getNetworkName();
    final NativeExpressAdView adView = new NativeExpressAdView(context);
    // Sets a 250 dp minimum height, as pixels for this screen.
    adView.setMinimumHeight(Views.dpToPixel(250));
    adView.setAdUnitId(id);
    adView.setAdListener(new LogListener(network) {
      @Override
      public void onAdLoaded() {
        callback.onLoaded(network, adView);
      }

      @Override
      public void onAdFailedToLoad(int errorCode) {
        callback.onLoadFailed(network, "Error " + errorCode);
      }
    });
    // The listener is attached before loadAd so no early result is missed.
    adView.loadAd();
  }

  /**
   * A native ad laid out as a banner by the given layout.
   */
  public void loadNativeAsBanner(final Context context, String id, @LayoutRes final int layout, Banner banner, final int background,
      final int titleColor, final int subtitleColor, final int summaryColor, final int buttonColor, final int buttonTextColor,
      AdCallback2 callback) {
    final UnifiedNativeAdView adView = new UnifiedNativeAdView(context);
    adView.loadAd(id, new BannerAdListener(AdNetworkType.AdmobNativeAsBanner.getNetworkName(), banner, adView, callback) {
      @Override
      public void onAdLoaded() {
        bindNativeAd(context, layout, adView, background, titleColor, subtitleColor, summaryColor, buttonColor, buttonTextColor);
        // super shows the view in the banner and tells the callback, so binding must come first.
        super.onAdLoaded();
      }
    });
  }

  public void loadBanner(Context context, String id, Banner banner, AdCallback2 callback) {
    AdView adView = new AdView(context);
    adView.setAdUnitId(id);
    // Plain banners report under the admob name, like native cards.
    adView.setAdListener(new BannerAdListener(AdNetworkType.Admob.getNetworkName(), banner, adView, callback));
    adView.loadAd();
  }

  private void bindNativeAd(Context context, @LayoutRes int layout, UnifiedNativeAdView adView, int background, int titleColor,
      int subtitleColor, int summaryColor, int buttonColor, int buttonTextColor) {
    View content = AdUtils.inflateNativeAd(context, layout, adView.getHeadline(), "Anuncio", adView.getBody(), adView.getCallToAction(),
        background, titleColor, subtitleColor, summaryColor, buttonColor, buttonTextColor);
    // The bound layout replaces whatever the ad view held, and its callToAction view is registered
    // as the ad's clickable action.
    adView.removeAllViews();
    adView.addView(content);
    adView.setCallToActionView(content.findViewById(R.id.callToAction));
  }

  /**
   * Logs the events of an ad that the mediation does not act on.
   */
  private class LogListener extends AdListener {
    final String network;

    LogListener(String network) {
      this.network = network;
    }

    @Override
    public void onAdImpression() {
      AdLogger.debug(adUnitId, network + " impresión");
    }

    @Override
    public void onAdClicked() {
      AdLogger.debug(adUnitId, network + " click");
    }

    @Override
    public void onAdClosed() {
      AdLogger.debug(adUnitId, network + " cerrado");
    }
  }

  /**
   * Shows the ad in the banner once it loads and hands its events to the banner's callback.
   */
  private class BannerAdListener extends LogListener {
    final Banner banner;
    final View view;
    final AdCallback2 callback;

    BannerAdListener(String network, Banner banner, View view, AdCallback2 callback) {
      super(network);
      this.banner = banner;
      this.view = view;
      this.callback = callback;
    }

    @Override
    public void onAdLoaded() {
      // The loaded view replaces the banner's contents and the banner is made visible before the
      // callback hears of it.
      AdUtils.showInBanner(banner, view);
      callback.onNetworkLoaded(network);
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
      AdLogger.debug(adUnitId, network + " error " + errorCode);
      // Failures only log and tell the callback; trying another network is left to the callback.
      callback.onNetworkFailed(network);
    }

    @Override
    public void onAdClicked() {
      // super keeps the debug log line before the callback is told.
      super.onAdClicked();
      callback.onAdClicked(network);
    }

    @Override
    public void onAdClosed() {
      super.onAdClosed();
      callback.onAdClosed(network);
    }
  }
}
