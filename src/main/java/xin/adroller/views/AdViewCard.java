/*
 * Native ad card, set up from XML attributes, that works through an ad unit's networks as a
 * waterfall. load resets the position, clears any shown ad and validates the remote AppConfig
 * through isConfigValid, which caches appConfig and adUnit. It then calls loadNextNetwork. That
 * method picks the network whose order equals networkIndex and passes it to a per-network loader,
 * along with the card colors and a fresh AdViewCardCallback. The static accessors at the end let
 * other classes flip loading and loaded, reach the container and listener, or advance to the next
 * network. Detaching from the window releases the shown ad when autoDestroy is set.
 */
package xin.adroller.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.NativeExpressAdView;
import com.talleza.utilities.Strings;
import com.startapp.sdk.ads.nativead.NativeAdDetails;

import unnamed.StartAppAdLoader;
import unnamed.AdSizeType;
import unnamed.AdNetworkType;
import unnamed.AdViewCardCallback;
import unnamed.AdManager;
import unnamed.AdUtils;
import unnamed.AdLogger;
import unnamed.AdLoadListener2;
import unnamed.NetworkLoadCallback;
import unnamed.AdmobAdLoader;
import unnamed.MobfoxAdLoader;

import xin.adroller.R;
import xin.adroller.model.AdUnit;
import xin.adroller.model.ApiKey;
import xin.adroller.model.AppConfig;
import xin.adroller.model.Network;

public class AdViewCard extends RelativeLayout {
  /**
   * Inner slot found in the inflated card layout; destroyChildAd treats its first child as the
   * shown ad.
   */
  public ViewGroup container;
  public AdUnit adUnit;
  public AppConfig appConfig;
  public NetworkLoadCallback networkCallback;
  /**
   * Set by loadNetwork when a request starts. While it is true, further loadNetwork calls do
   * nothing, so it has to be cleared, for example through setLoading, before another network can
   * start.
   */
  public boolean loading = false;
  public String logTag, screenName, adUnitId;
  public boolean loaded, autoLoad = false;
  /**
   * The order value loadNextNetwork looks for next; load resets it to 0 and each match advances it
   * by one.
   */
  public int networkIndex = 0;
  /**
   * Set by destroy2 and cleared again by load.
   */
  public boolean destroyed = false;
  /**
   * Kept across loads, since load only replaces it when handed a non-null listener.
   */
  public AdLoadListener2 listener;
  public boolean autoDestroy = true;
  public int cardBackgroundColor;
  public int cardTitleColor;
  public int cardSubtitleColor;
  public int cardSummaryColor;
  public int cardButtonBackgroundColor;
  public int cardButtonTextColor;

  /**
   * This constructor always throws after the view is created, because adUnitId is only read from
   * XML attributes in the other constructors.
   */
  public AdViewCard(Context context) {
    super(context);
    throw new NullPointerException("adUnitId not setted");
  }

  public AdViewCard(Context context, AttributeSet attrs) {
    super(context, attrs);
    readAttributes(attrs);
  }

  public AdViewCard(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    readAttributes(attrs);
  }

  @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
  public AdViewCard(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    readAttributes(attrs);
  }

  @Override
  public void onDetachedFromWindow() {
    AdLogger.info(logTag, "onDetachedFromWindow called");
    if (autoDestroy) destroy2();
    super.onDetachedFromWindow();
  }

  /**
   * Passes no listener, so any listener kept from an earlier load stays in use.
   */
  public void loadDefault() {
    load((AdLoadListener2) null);
  }

  /**
   * Releases whichever ad view sits first in the container and then clears it. Admob views are
   * destroyed; StartApp views lose their click listeners so they stop holding onto this
   * card.
   */
  private void destroyChildAd() {
    View v = container.getChildAt(0);

    if (v != null) {
      if (v instanceof NativeExpressAdView) {
        AdLogger.info(logTag, "AutoDestroy " + autoDestroy + " onDetachedFromWindow: NativeExpressAdView");
        ((NativeExpressAdView) container.getChildAt(0)).destroy();
      } else if (v instanceof com.google.android.gms.ads.formats.NativeContentAdView) {
        ((com.google.android.gms.ads.formats.NativeContentAdView) container.getChildAt(0)).destroy();
        AdLogger.info(logTag, "AutoDestroy " + autoDestroy + " onDetachedFromWindow: Admob NativeContentAdView");
      } else if (v instanceof com.google.android.gms.ads.formats.UnifiedNativeAdView) {
        ((com.google.android.gms.ads.formats.UnifiedNativeAdView) container.getChildAt(0))
            .destroy();
        AdLogger.info(
            logTag, "AutoDestroy " + autoDestroy + " onDetachedFromWindow: Admob UnifiedNativeAdView");
      } else if (v instanceof com.google.android.gms.ads.formats.NativeAppInstallAdView) {
        ((com.google.android.gms.ads.formats.NativeAppInstallAdView) container.getChildAt(0))
            .destroy();
        AdLogger.info(
            logTag, "AutoDestroy " + autoDestroy + " onDetachedFromWindow: Admob NativeAppInstallAdView");
      } else if (v.getTag() != null && v.getTag() instanceof NativeAdDetails) {
        AdLogger.info(logTag, "AutoDestroy " + autoDestroy + " onDetachedFromWindow: StartAppCallToAction Click Listener unset");
        container.getChildAt(0).findViewById(R.id.callToAction).setOnClickListener(null);
        AdLogger.info(logTag, "AutoDestroy " + autoDestroy + " onDetachedFromWindow: StartApp AdView Click Listener unset");
        container.getChildAt(0).setOnClickListener(null);
      } else {
        AdLogger.info(logTag, "AutoDestroy " + autoDestroy + " onDetachedFromWindow: none");
      }

      // Removes every child, so views beyond the first are dropped as well.
      container.removeAllViews();
    } else {
      AdLogger.warning(logTag, "AutoDestroy " + autoDestroy + " onDetachedFromWindow: view null");
    }
  }

  /**
   * A new callback bound to this card is made on every valid load.
   */
  private void initCallback() {
    networkCallback = new AdViewCardCallback(this);
  }

  public AdViewCard setScreenName(String screenName) {
    this.screenName = screenName;
    return this;
  }

  /**
   * Public teardown: marks the card destroyed, then releases the shown ad; a later load clears the
   * flag again.
   */
  public void destroy2() {
    AdLogger.info(logTag, "onDestroyed called");
    destroyed = true;
    destroyChildAd();
  }

  /**
   * A network counts as enabled only if appConfig holds an ApiKey for that name with enabled true,
   * and AdManager does not list the name as disabled. A missing ApiKey counts as disabled.
   * appConfig must already have been set by isConfigValid.
   */
  private boolean isNetworkEnabled(String networkName) {
    ApiKey keySettings = AdUtils.findApiKey(appConfig, networkName);
    if (keySettings != null && keySettings.enabled && !AdManager.getInstance().getDisabledNetworks().contains(networkName)) {
      AdLogger.debug(logTag, "checkIfNetworkIsEnabledInConfig TRUE " + networkName);
      return true;
    } else {
      if (AdManager.getInstance().getDisabledNetworks().contains(networkName))
        AdLogger.error(logTag, "loadNetwork disabled by config for " + networkName);
      else
        AdLogger.error(logTag, "loadNetwork inactive by AppConfig " + networkName);
      return false;
    }
  }

  /**
   * Waterfall step: finds the first entry whose order equals networkIndex, advances the index and
   * loads that entry. With orders 0, 1, 2, index 0 matches the first entry and becomes 1; since 1
   * <= 3, it loads. A later call with index 3 matches nothing and reports "none" to the listener.
   * A gap such as orders 0 and 2 stops the walk at index 1.
   */
  private void loadNextNetwork() {
    // Returns early only when the card is both destroyed and mid-load.
    if (destroyed && loading) {
      AdLogger.debug(logTag, "loading or destroyed");
      return;
    }

    AdLogger.debug(
        logTag,
        adUnitId
            + ": Entramos al bucle de redes. Posición deseada: "
            + networkIndex
            + " de un total de "
            + adUnit.networkList.size());

    boolean found = false;
    for (Network network : adUnit.networkList) {
      if (network.order == networkIndex) {
        networkIndex++;

        // An entry whose order is at or past the list size is matched but not loaded. For example,
        // order 5 in a three-entry list makes the index 6, which fails this test. found is still
        // set, so the listener gets no result.
        if (networkIndex <= adUnit.networkList.size()) {
          AdUtils.trackNetworkLoad(adUnit, network, screenName, logTag);
          AdLogger.debug(
              logTag,
              adUnitId + ": Vamos a intentar cargar " + network.name + " en la pos " + network.order);
          loadNetwork(network);
        }
        found = true;
        break;
      }
    }

    // Also reached when networkList is empty or the index has passed every order.
    if (!found) {
      if (listener != null) listener.onResult("none", "No hay más posiciones para cargar");
    }
  }

  /**
   * Starts one network request, or returns at once if a request is already marked as loading. Each
   * supported network name builds its loader with adUnitId and the card colors, and reports back
   * through networkCallback.
   */
  private void loadNetwork(Network network) {
    if (loading) return;
    loading = true;

    boolean nothingToLoad = true;
    String reason = "Ninguna red habilitada o disponible";
    if (isNetworkEnabled(network.name)) {
      // Admob native is skipped on API level 22, and Mobfox needs a level above 19. On those
      // levels the entry falls through without loading anything.
      if (network.name.equals(AdNetworkType.Admob.getNetworkName())
          && network.enabled
          && Build.VERSION.SDK_INT != 22) {
        AdmobAdLoader admob = new AdmobAdLoader(adUnitId);
        admob.loadNativeAd(getContext(), network.internalId, cardBackgroundColor, cardTitleColor, cardSubtitleColor, cardSummaryColor,
            cardButtonBackgroundColor, cardButtonTextColor, networkCallback);
        nothingToLoad = false;
      } else if (network.name.equals(AdNetworkType.AdmobBannerAsNative.getNetworkName())
          && network.enabled) {
        if (isNetworkEnabled(AdNetworkType.AdmobBannerAsNative.getNetworkName())) {
          AdmobAdLoader adl2 = new AdmobAdLoader(adUnitId);
          adl2.loadBannerAsNative(getContext(), network.internalId, networkCallback);
          nothingToLoad = false;
        }
      } else if (network.name.equals(AdNetworkType.StartApp.getNetworkName()) && network.enabled) {
        StartAppAdLoader sal = new StartAppAdLoader(adUnitId);
        sal.loadNativeAd(getContext(), logTag, cardBackgroundColor, cardTitleColor, cardSubtitleColor, cardSummaryColor,
            this.cardButtonBackgroundColor, cardButtonTextColor, networkCallback);
        nothingToLoad = false;
      } else if (network.name.equals(AdNetworkType.Mobfox.getNetworkName())
          && network.enabled
          && Build.VERSION.SDK_INT > 19) {
        MobfoxAdLoader mal = new MobfoxAdLoader(adUnitId);
        mal.loadNativeAd(getContext(), network.internalId, logTag, cardBackgroundColor, cardTitleColor, cardSubtitleColor, cardSummaryColor,
            this.cardButtonBackgroundColor, cardButtonTextColor, networkCallback);
        nothingToLoad = false;
      } else if (AdManager.isDebug()) {
        if (network.enabled) {
          reason = "loadNetwork nothing for " + network.name;
          AdLogger.error(logTag, reason);
        } else {
          reason = "loadNetwork inactive " + network.name;
          AdLogger.error(logTag, reason);
        }
      }
    } else {
      reason = network.name + " deshabilitado remotamente";
    }

    // Failures found here are reported through the same callback the loaders use, with loading
    // still set to true.
    if (nothingToLoad) {
      networkCallback.onLoadFailed(network.name, reason);
    }
  }

  public boolean isLoaded() {
    return loaded;
  }

  /**
   * Android refuses to add a view that already has a parent, so the view is detached first; a view
   * with no parent is left alone.
   */
  private void removeFromParent(View view) {
    if (view.getParent() != null) {
      ViewGroup parent = (ViewGroup) view.getParent();
      parent.removeView(view);
    }
  }

  /**
   * Restarts the waterfall from order 0. The card is hidden and any shown ad released before the
   * config is checked. An invalid config therefore leaves the card empty and hidden, and the
   * listener is not called.
   */
  public void load(final AdLoadListener2 callback) {
    networkIndex = 0;
    destroyed = false;

    setVisibility(GONE);
    destroyChildAd();

    // isConfigValid must run first, because it fills appConfig and adUnit, which loadNextNetwork
    // and isNetworkEnabled read.
    if (isConfigValid()) {
      initCallback();
      if (callback != null) listener = callback;
      loadNextNetwork();
    } else {
      AdLogger.debug(logTag, "Config invalid");
    }
  }

  /**
   * Reads the roller attributes, then always inflates the card layout and sets container, even in
   * the layout editor or when attrs is null.
   */
  private void readAttributes(AttributeSet attrs) {
    if (!isInEditMode() && attrs != null) {
      TypedArray a =
          getContext()
              .getTheme()
              .obtainStyledAttributes(attrs, R.styleable.AdRollerViewStyle, 0, 0);
      try {
        adUnitId = a.getString(R.styleable.AdRollerViewStyle_adUnitId);
        screenName = a.getString(R.styleable.AdRollerViewStyle_screenName);
        autoLoad = a.getBoolean(R.styleable.AdRollerViewStyle_autoLoad, false);
        autoDestroy = a.getBoolean(R.styleable.AdRollerViewStyle_autoDestroy, true);
        // Each color is taken only when its attribute is present; a color that is left out keeps
        // the field's default of 0.
        if (a.hasValue(R.styleable.AdRollerViewStyle_cardBackgroundColor)) cardBackgroundColor = a.getColor(R.styleable.AdRollerViewStyle_cardBackgroundColor, ContextCompat.getColor(getContext(), R.color.adroller_card_background));
        if (a.hasValue(R.styleable.AdRollerViewStyle_cardTitleColor)) cardTitleColor = a.getColor(R.styleable.AdRollerViewStyle_cardTitleColor, ContextCompat.getColor(getContext(), R.color.adroller_card_title_color));
        if (a.hasValue(R.styleable.AdRollerViewStyle_cardSubtitleColor)) cardSubtitleColor = a.getColor(R.styleable.AdRollerViewStyle_cardSubtitleColor, ContextCompat.getColor(getContext(), R.color.adroller_card_subtitle_color));
        if (a.hasValue(R.styleable.AdRollerViewStyle_cardSummaryColor)) cardSummaryColor = a.getColor(R.styleable.AdRollerViewStyle_cardSummaryColor, ContextCompat.getColor(getContext(), R.color.adroller_card_summary_color));
        if (a.hasValue(R.styleable.AdRollerViewStyle_cardButonBackgroundColor)) cardButtonBackgroundColor = a.getColor(R.styleable.AdRollerViewStyle_cardButonBackgroundColor, ContextCompat.getColor(getContext(), R.color.adroller_card_button_color));
        if (a.hasValue(R.styleable.AdRollerViewStyle_cardButonTextColor)) cardButtonTextColor = a.getColor(R.styleable.AdRollerViewStyle_cardButonTextColor, ContextCompat.getColor(getContext(), R.color.adroller_card_button_text_color));
      } catch (Exception ex) {
        // A failure while reading leaves the later attributes at their defaults, and recycle still
        // runs.
        ex.printStackTrace();
      } finally {
        a.recycle();
      }
    }

    View cardView =
        View.inflate(getContext(), R.layout.roller_ads_card_view, null);
    container = (ViewGroup) cardView.findViewById(R.id.nativeAdContainer);
    addView(cardView);

    // Default tag made unique by the creation time in milliseconds; setLogTag can replace it.
    logTag = "ADRAVC-" + System.currentTimeMillis();
    if (!isInEditMode()) {
      // Outside edit mode, a missing adUnitId stops construction with an exception.
      if (Strings.isNull(adUnitId)) {
        throw new NullPointerException(
            "Debes declarar adUnitId en la vista roller:adUnitId=\"add-roll-XXX\"");
      }
      if (Strings.isNull(screenName)) {
        screenName = "default";
      }

      setVisibility(GONE);

      // With autoLoad, a context that implements AdLoadListener2 becomes the listener; otherwise
      // load runs without one.
      if (autoLoad) {
        if (getContext() instanceof AdLoadListener2) load((AdLoadListener2) getContext());
        else load((AdLoadListener2) null);
      }
    }
  }

  /**
   * Checks, in order: the id is present, AdManager has an AppConfig, an AdUnit with that id and a
   * network list exists, the unit is enabled, it has at least one network, and ad_size equals the
   * native size. A disabled unit returns false without logging. appConfig and adUnit are
   * overwritten on every call, even when the result is false.
   */
  public boolean isConfigValid() {
    if (TextUtils.isEmpty(adUnitId)) {
      AdLogger.error(logTag, "AdUnit no configurado. Revisa la integración");
      return false;
    }

    appConfig = AdManager.getInstance().getAppConfig();
    if (appConfig == null) {
      AdLogger.error(logTag, "No se pudo leer configuración remota");
      return false;
    }

    adUnit = AdUtils.findAdUnit(adUnitId, appConfig.adUnitList);

    // Is config valid?
    if (adUnit == null || adUnit.networkList == null) {
      AdLogger.error(logTag, "La configuración del AdUnit es inválida");
      return false;
    }

    // Is the AdUnit enabled?
    if (!adUnit.enabled) {
      return false;
    }

    AdLogger.debug(logTag, adUnitId + ": AdUnit name: " + adUnit.name);

    // It has networks available?
    if (adUnit.networkList == null || adUnit.networkList.size() == 0) {
      AdLogger.error(logTag, "No se han configurado redes para este AdUnit");
      return false;
    }

    // Is AdSize native?
    if (!adUnit.ad_size.equals(AdSizeType.Native.getAdSize())) {
      AdLogger.error(logTag, "El AdSize configurado no es " + AdSizeType.Native.getAdSize());
      return false;
    }

    return true;
  }

  /**
   * Returns this so it can be chained, like setScreenName.
   */
  public AdViewCard setLogTag(String logTag) {
    this.logTag = logTag;
    return this;
  }

  /**
   * Static accessors that open the card's private step and fields to other classes; setLoading and
   * setLoaded return the value they store.
   */
  public static String getLogTag(AdViewCard view) {
    return view.logTag;
  }

  public static void callLoadNextNetwork(AdViewCard view) {
    view.loadNextNetwork();
  }

  public static ViewGroup getContainer(AdViewCard view) {
    return  view.container;
  }

  public static AdLoadListener2 getListener(AdViewCard view) {
    return  view.listener;
  }

  public static boolean setLoading(AdViewCard view, boolean loading) {
    view.loading = loading;
    return loading;
  }

  public static boolean setLoaded(AdViewCard view, boolean loaded) {
    view.loaded = loaded;
    return loaded;
  }

  /**
   * Removes vs from its parent; the card argument only supplies the instance that runs
   * removeFromParent.
   */
  public static void detachView(AdViewCard view, View vs) {
    view.removeFromParent(vs);
  }
}
