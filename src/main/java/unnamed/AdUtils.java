package unnamed;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import xin.adroller.R;
import xin.adroller.model.AdUnit;
import xin.adroller.model.ApiKey;
import xin.adroller.model.AppConfig;
import xin.adroller.model.Network;
import xin.adroller.views.Banner;

public class AdUtils {
  /**
   * The api key entry of the network, or null when the configuration has none.
   */
  public static ApiKey findApiKey(AppConfig appConfig, String networkName) {
    // A missing configuration or key list gives null; networkName must not be null, as equals is
    // called on it.
    if (appConfig == null || appConfig.apiKeyList == null) return null;
    for (ApiKey apiKey : appConfig.apiKeyList) {
      // The first match wins when the list names a network twice.
      if (networkName.equals(apiKey.network)) return apiKey;
    }
    return null;
  }

  /**
   * The first ad unit with the id, or null; adUnitId must not be null, as equals is called on it.
   */
  public static AdUnit findAdUnit(String adUnitId, List<AdUnit> adUnits) {
    if (adUnits == null) return null;
    for (AdUnit adUnit : adUnits) {
      if (adUnitId.equals(adUnit.id)) return adUnit;
    }
    return null;
  }

  /**
   * Records that a network of the ad unit is tried on a screen.
   */
  public static void trackNetworkLoad(AdUnit adUnit, Network network, String screenName, String logTag) {
    // Only writes an info log line; nothing is counted.
    AdLogger.info(logTag, "Carga " + adUnit.id + " (" + screenName + "): " + network.name + " en la pos " + network.order);
  }

  /**
   * Inflates a native ad layout, fills in the ad's texts and paints it with the card colours; a
   * colour of 0 keeps the layout's own.
   */
  public static View inflateNativeAd(Context context, @LayoutRes int layout, String title, String subtitle, String summary,
      String action, int background, int titleColor, int subtitleColor, int summaryColor, int buttonColor, int buttonTextColor) {
    View view = View.inflate(context, layout, null);
    // 0 means keep, so a fully transparent colour cannot be set.
    if (background != 0) view.setBackgroundColor(background);
    setText(view.findViewById(R.id.title), title, titleColor);
    setText(view.findViewById(R.id.subtitle), subtitle, subtitleColor);
    setText(view.findViewById(R.id.summary), summary, summaryColor);
    // setText returns null when the layout has no callToAction view.
    TextView button = setText(view.findViewById(R.id.callToAction), action, buttonTextColor);
    if (buttonColor != 0) button.setBackgroundColor(buttonColor);
    return view;
  }

  /**
   * Puts the loaded ad in the banner in place of the one it showed, and shows the banner.
   */
  public static void showInBanner(Banner banner, View adView) {
    // The previous ad is removed so the banner holds exactly one.
    banner.removeAllViews();
    // The ad fills the whole banner.
    banner.addView(adView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    banner.setVisibility(View.VISIBLE);
  }

  private static TextView setText(View view, String text, int color) {
    // A null view passes the cast; a view that is not a TextView throws ClassCastException.
    TextView textView = (TextView) view;
    if (textView != null) {
      textView.setText(text);
      if (color != 0) textView.setTextColor(color);
    }
    return textView;
  }

  /**
   * AppBrain interstitial (part of the AppBrain SDK stand-in, which shows no ad): the callback is
   * registered and told that the interstitial was created.
   */
  public static void showInterstitial(android.app.Activity activity, boolean force, InterstitialSource source, Callback callback,
      InterstitialConfig config, double scale, AdEventProtos.ClientEvent payload) {
    // The callback is registered and at once told CREATED; nothing else happens.
    AdRegistry.notifyEvent(AdRegistry.register(callback), AdRegistry.AdEvent.CREATED);
  }

  /** Whether the app runs inside a Unity game: never, here. */
  public static boolean isUnity() {
    return false;
  }

  /** A tag as the ad networks take it: trimmed, at most 100 characters; null stays null. */
  public static String sanitizeTag(String tag) {
    if (tag == null) return null;
    String trimmed = tag.trim();
    // Trimmed before the cut: "  ab " gives "ab", and a 130-character tag keeps its first 100.
    return trimmed.length() > 100 ? trimmed.substring(0, 100) : trimmed;
  }
}
