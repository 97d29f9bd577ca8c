/*
 * Loads Mobfox native ads and banners and reports each result to the caller's callback under the
 * Mobfox network name. For a native ad, the SDK listener inflates a card from the ad's title and
 * description, registers its button for clicks and hands the view to the callback. For a banner,
 * the listener places the SDK's view into the given Banner and forwards clicks and closes. Both
 * loads return at once; results arrive later through the listeners.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.mobfox.android.MobfoxSDK;

import xin.adroller.R;
import xin.adroller.views.Banner;

/**
 * Mobfox through the mediation: native ads for cards, and banners.
 */
public class MobfoxAdLoader {
  /**
   * Used only as the log tag for banner events; native ads log under the caller's logTag instead.
   */
  private final String adUnitId;

  public MobfoxAdLoader(String adUnitId) {
    this.adUnitId = adUnitId;
  }

  public void loadNativeAd(final Context context, String id, final String logTag, final int background, final int titleColor,
      final int subtitleColor, final int summaryColor, final int buttonColor, final int buttonTextColor,
      final NetworkLoadCallback callback) {
    // Taken once so that every callback of this load reports the same network name.
    final String network = AdNetworkType.Mobfox.getNetworkName();
    MobfoxSDK.loadNative(MobfoxSDK.createNative(id, new MobfoxSDK.MFXNativeListener() {
      @Override
      public void onNativeLoaded(MobfoxSDK.MFXNative nativeAd) {
        // The fixed literals "Anuncio" and "Abrir" are passed beside the ad's own title and
        // description, together with the caller's six colours.
        View view = AdUtils.inflateNativeAd(context, R.layout.roller_native_ad, nativeAd.getTitle(), "Anuncio", nativeAd.getDescription(),
            "Abrir", background, titleColor, subtitleColor, summaryColor, buttonColor, buttonTextColor);
        // Only the call-to-action view is registered with the SDK, so the layout must contain
        // R.id.callToAction.
        nativeAd.registerNativeForClick(view.findViewById(R.id.callToAction));
        // The view is handed over only after its click target is registered.
        callback.onLoaded(network, view);
      }

      @Override
      public void onNativeLoadFailed(MobfoxSDK.MFXNative nativeAd, String error) {
        callback.onLoadFailed(network, error);
      }

      @Override
      public void onNativeClicked(MobfoxSDK.MFXNative nativeAd) {
        AdLogger.debug(logTag, network + " click");
      }
    }));
  }

  /**
   * The banner's view carries the Mobfox banner as its tag, so that Banner.destroy releases it.
   */
  public void loadBanner(Context context, String id, final Banner banner, final AdCallback2 callback) {
    final String network = AdNetworkType.Mobfox.getNetworkName();
    MobfoxSDK.loadBanner(MobfoxSDK.createBanner(context, id, new MobfoxSDK.MFXBannerListener() {
      @Override
      public void onBannerLoaded(MobfoxSDK.MFXBanner mobfoxBanner) {
        // The tag is set before showInBanner, so the view already carries its banner when it is
        // attached.
        mobfoxBanner.getView().setTag(mobfoxBanner);
        AdUtils.showInBanner(banner, mobfoxBanner.getView());
        callback.onNetworkLoaded(network);
      }

      @Override
      public void onBannerLoadFailed(MobfoxSDK.MFXBanner mobfoxBanner, String error) {
        // The error text is only logged; the callback learns only which network failed.
        AdLogger.debug(adUnitId, network + " error " + error);
        callback.onNetworkFailed(network);
      }

      @Override
      public void onBannerShown(MobfoxSDK.MFXBanner mobfoxBanner) {
        // Impressions are only logged, not passed to the callback.
        AdLogger.debug(adUnitId, network + " impresión");
      }

      @Override
      public void onBannerClicked(MobfoxSDK.MFXBanner mobfoxBanner) {
        callback.onAdClicked(network);
      }

      @Override
      public void onBannerClosed(MobfoxSDK.MFXBanner mobfoxBanner) {
        callback.onAdClosed(network);
      }
    }));
  }
}
