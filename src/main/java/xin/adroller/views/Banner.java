/*
 * A RelativeLayout that shows one banner ad, picked from a waterfall of ad networks set in remote
 * config for a single ad unit. loadAd checks the ad unit against the AppConfig from AdManager and
 * makes a fresh BannerListener. loadNextNetwork then picks the network whose order equals
 * currentPosition, and loadNetwork hands this view and the listener to the loader for that
 * network. When a config check fails, handleError hides the view and registers it on the default
 * EventBus, so a later BannerEvent retries loadAd unless the view is paused. The destroyed,
 * loading and paused flags are shared with ReloadRunnable and BannerListener through the static
 * accessors.
 */
package xin.adroller.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.mobfox.android.MobfoxSDK;
import com.talleza.utilities.Logs;
import com.talleza.utilities.Strings;
import com.talleza.utilities.Views;

import java.util.concurrent.TimeUnit;

import unnamed.AdSizeType;
import unnamed.AdNetworkType;
import unnamed.ReloadRunnable;
import unnamed.BannerListener;
import unnamed.AdManager;
import unnamed.AdUtils;
import unnamed.AdConstants;
import de.greenrobot.event.EventBus;
import unnamed.AdLogger;
import unnamed.BannerEvent;
import unnamed.AdCallback2;
import unnamed.AdmobAdLoader;
import unnamed.AppBrainBannerLoader;
import unnamed.MobfoxAdLoader;
import unnamed.StartAppAdLoader;

import xin.adroller.R;
import xin.adroller.model.AdUnit;
import xin.adroller.model.ApiKey;
import xin.adroller.model.AppConfig;
import xin.adroller.model.Network;

public class Banner extends RelativeLayout {

    public String logTag;
    public String adUnitId;
    public boolean autoReload;
    public int cardBackgroundColor;
    public int cardTitleColor;
    public int cardSubtitleColor;
    public int cardSummaryColor;
    /**
     * Waterfall cursor: loadNextNetwork moves it up by one for each network it starts, and sets it
     * back to 0 when no network has that order.
     */
    public int currentPosition = 0;

    /**
     * Set by setDestroyed, which runs from onDetachedFromWindow and destroy; readAttributes clears
     * it when the view is built.
     */
    public boolean destroyed = false;
    /**
     * Set to true by loadNetwork and read there to refuse a second load; in this class it is
     * cleared only through setLoading.
     */
    public boolean loading = false;
    public boolean paused = false;

    public String screenName;
    public String adTag;
    public AdCallback2 callback;
    /**
     * Replaced by initListener on every loadAd call, so each load attempt reports to a new
     * BannerListener.
     */
    public AdCallback2 listener;

    public AppConfig appConfig;
    public AdUnit adUnit;
    /**
     * Built during field initialisation, before any constructor body calls readAttributes.
     */
    public Runnable reloadRunnable = new ReloadRunnable(this);

    public Banner(Context context) {
        super(context);
        readAttributes(null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
    }

    public Banner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(attrs);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public Banner(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        readAttributes(attrs);
    }

    // Accessors used by the reload runnable and the network listener
    public static boolean isDestroyed(Banner banner) {
        return banner.destroyed;
    }

    public static boolean isAutoReload(Banner banner) {
        return banner.autoReload;
    }

    public static String getLogTag(Banner banner) {
        return banner.logTag;
    }

    public static AdCallback2 getCallback(Banner banner) {
        return banner.callback;
    }

    public static AdUnit getAdUnit(Banner banner) {
        return banner.adUnit;
    }

    private void loadNextNetwork() {
        // The early return needs both flags, so a destroyed banner with loading false still goes
        // on to the loop below.
        if (destroyed && loading) {
            AdLogger.debug(logTag, "Destroyed");
            return;
        }
        // Only the network whose order equals currentPosition is tried, one per call; if no
        // network has that order, currentPosition goes back to 0 and nothing is loaded.
        for (Network network : adUnit.networkList) {
            if (network.order != currentPosition) {
                continue;
            }
            // The counter moves up before the bound check. With orders 0, 1 and 2, the first call
            // loads order 0 and leaves currentPosition at 1, so the next call looks for order 1.
            currentPosition++;
            AdLogger.debug(logTag, "currentPos " + currentPosition + " SIZE " + adUnit.networkList.size());
            // Orders are matched against a counter that starts at 0, so a list of 3 networks uses
            // orders 0, 1 and 2; reaching order 3 pushes the counter to 4, past the size, and the
            // waterfall resets to 0 without loading, as below.
            if (currentPosition > adUnit.networkList.size()) {
                break;
            }
            AdUtils.trackNetworkLoad(adUnit, network, screenName, logTag);
            AdLogger.debug(logTag, "Vamos a intentar cargar " + network.name + " en la pos " + network.order);
            // Only one network is started per call; the next one is tried only when
            // loadNextNetwork runs again.
            loadNetwork(network);
            return;
        }
        currentPosition = 0;
        Logs.info(logTag, "Nada más para cargar");
    }

    /**
     * Checks run in a fixed order, and each depends on the one before: id, then config, then ad
     * unit, then enabled, then network count, then size. Every failure except a disabled unit goes
     * through handleError with hide set.
     */
    private boolean validateAdUnit() {
        if (TextUtils.isEmpty(adUnitId)) {
            handleError("AdUnit no configurado. Revisa la integración", true);
            return false;
        }
        AdLogger.debug(logTag, "AdUnit Id: " + adUnitId);

        appConfig = AdManager.getInstance().getAppConfig();
        if (appConfig == null) {
            handleError("No se pudo leer configuración remota", true);
            return false;
        }

        adUnit = AdUtils.findAdUnit(adUnitId, appConfig.adUnitList);
        // A null network list counts as an invalid unit, so the code after this point can read
        // networkList without a null check.
        if (adUnit == null || adUnit.networkList == null) {
            handleError("La configuración del AdUnit es inválida", true);
            return false;
        }

        // A disabled unit is hidden without being registered on EventBus, so no BannerEvent will
        // retry it.
        if (!adUnit.enabled) {
            setVisibility(GONE);
            return false;
        }

        AdLogger.debug(logTag, "AdUnit name: " + adUnit.name);

        if (adUnit.networkList != null && adUnit.networkList.size() == 0) {
            handleError("No se han configurado redes para este AdUnit", true);
            return false;
        }

        if (!adUnit.ad_size.equals(AdSizeType.Banner.getAdSize())) {
            handleError("El AdSize configurado no es banner", true);
            return false;
        }

        try {
            // Unregistering on success means that only banners left in a failed config state get
            // BannerEvent retries; any exception is only printed.
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Valid config still yields false once the banner is destroyed, so loadAd stops.
        return !destroyed;
    }

    private void centerContent() {
        setGravity(Gravity.CENTER);
    }

    @Override
    public void onDetachedFromWindow() {
        // setDestroyed also removes pending reloads, removes all children and unregisters from
        // EventBus.
        destroyed = true;
        setDestroyed(true);
        super.onDetachedFromWindow();
    }

    /**
     * Called by the default EventBus for each BannerEvent while this view is registered, which
     * happens only after handleError. A paused banner ignores the event, and errors from loadAd
     * are only printed.
     */
    public void onEvent(BannerEvent event) {
        try {
            if (!paused) loadAd();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public void setTAG(String TAG) {
        this.logTag = TAG;
    }

    /**
     * Returns the value it was given, so callers can set the flag and test it in one expression.
     */
    public static boolean setLoading(Banner banner, boolean loading) {
        banner.loading = loading;
        return loading;
    }

    public static boolean setPaused(Banner banner, boolean paused) {
        banner.paused = paused;
        return paused;
    }

    private void initListener() {
        listener = new BannerListener(this);
    }

    // Only reads each child's tag; nothing else is done with it
    public void resetChildren() {
        try {
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).getTag();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Only reads each child's tag; nothing else is done with it
    public void refreshChildren() {
        try {
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).getTag();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void scheduleReload(Banner banner, long reloadIn) {
        banner.postReload(reloadIn);
    }

    /**
     * Mobfox banners are kept as child tags and are released before setDestroyed runs
     * removeAllViews, which would otherwise drop the children holding them.
     */
    public void destroy() {
        try {
            for (int i = 0; i < getChildCount(); i++) {
                Object object = getChildAt(i).getTag();
                if (object instanceof MobfoxSDK.MFXBanner) {
                    AdLogger.debug(logTag, "Mob onDestroy. child " + i + " of " + getChildCount());
                    MobfoxSDK.releaseBanner((MobfoxSDK.MFXBanner) object);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        setDestroyed(true);
    }

    private void readAttributes(final AttributeSet attrs) {
        // In the layout editor it returns at once, so logTag stays null and the view is neither
        // hidden nor centred.
        if (isInEditMode()) return;

        if (attrs != null) {
            TypedArray a = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.AdRollerViewStyle, 0, 0);
            try {
                adUnitId = a.getString(R.styleable.AdRollerViewStyle_adUnitId);
                screenName = a.getString(R.styleable.AdRollerViewStyle_screenName);
                // autoReload defaults to true only when inflated from XML; a view built in code
                // with no attributes keeps false.
                autoReload = a.getBoolean(R.styleable.AdRollerViewStyle_autoReload, true);
                adTag = a.getString(R.styleable.AdRollerViewStyle_adTag);
                // A card colour left out of the XML stays 0; the ContextCompat default is used
                // only when the attribute is present but gives no colour.
                if (a.hasValue(R.styleable.AdRollerViewStyle_cardBackgroundColor)) {
                    cardBackgroundColor = a.getColor(R.styleable.AdRollerViewStyle_cardBackgroundColor, ContextCompat.getColor(getContext(), R.color.adroller_card_background));
                }
                if (a.hasValue(R.styleable.AdRollerViewStyle_cardTitleColor)) {
                    cardTitleColor = a.getColor(R.styleable.AdRollerViewStyle_cardTitleColor, ContextCompat.getColor(getContext(), R.color.adroller_card_title_color));
                }
                if (a.hasValue(R.styleable.AdRollerViewStyle_cardSubtitleColor)) {
                    cardSubtitleColor = a.getColor(R.styleable.AdRollerViewStyle_cardSubtitleColor, ContextCompat.getColor(getContext(), R.color.adroller_card_subtitle_color));
                }
                if (a.hasValue(R.styleable.AdRollerViewStyle_cardSummaryColor)) {
                    cardSummaryColor = a.getColor(R.styleable.AdRollerViewStyle_cardSummaryColor, ContextCompat.getColor(getContext(), R.color.adroller_card_summary_color));
                }

                if (Strings.isNull(adTag)) {
                    adTag = AdConstants.DEFAULT_AD_TAG;
                }

            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                a.recycle();
            }
        }

        // The tag carries the creation time in milliseconds, so logs from several banners can be
        // told apart.
        logTag = "ADRBN-" + System.currentTimeMillis();
        AdLogger.debug(logTag, "ScreenName " + screenName);

        // Starting with setDestroyed(false) clears any pending reload and child views; the banner
        // then starts hidden until something makes it visible.
        setDestroyed(false);
        setVisibility(GONE);
        centerContent();
    }

    private void postReload(long reloadIn) {
        // Removing the pending runnable first keeps at most one reload queued.
        removeCallbacks(reloadRunnable);
        // reloadIn is in seconds. For example, 30 becomes 30000 ms, while 0 or a negative value
        // becomes a 1 ms delay.
        long reloadIn2 = reloadIn > 0 ? TimeUnit.SECONDS.toMillis(reloadIn) : 1;
        postDelayed(reloadRunnable, reloadIn2);
    }


    public void loadAd() {
        loadAd(null);
    }

    /**
     * A null callback keeps the one set by an earlier call. The listener is replaced every time,
     * and the waterfall resumes from the current currentPosition.
     */
    public void loadAd(AdCallback2 callback) {
        if (!validateAdUnit()) return;
        if (destroyed) return;
        initListener();

        if (callback != null) {
            this.callback = callback;
        }
        loadNextNetwork();
    }

    /**
     * A network counts as usable only when its ApiKey exists, is enabled, and its name is not in
     * AdManager's disabled list; the two failure cases log differently.
     */
    private boolean isNetworkEnabled(String networkName) {
        ApiKey apiKey = AdUtils.findApiKey(appConfig, networkName);
        if (apiKey != null && apiKey.enabled && !AdManager.getInstance().getDisabledNetworks().contains(networkName)) {
            AdLogger.debug(logTag, "loadNetwork " + networkName);
            return true;
        } else if (AdManager.getInstance().getDisabledNetworks().contains(networkName)) {
            AdLogger.error(logTag, "loadNetwork disabled by config for " + networkName);
        } else {
            AdLogger.debug(logTag, "loadNetwork inactive by AppConfig " + networkName);
        }
        return false;
    }

    private void loadNetwork(Network network) {
        // While a load is outstanding, further calls return without trying or reporting the
        // network.
        if (loading) return;
        boolean onError = false;
        loading = true;
        ViewGroup.LayoutParams params = getLayoutParams();
        // Every network starts at 60 dp of height; only the native-as-banner case below changes
        // it.
        params.height = Views.dpToPixel(60);

        // Native-as-banner is skipped on API 22 exactly, and Mobfox further down runs only above
        // API 22. Either case then falls to the final else and is reported as failed.
        if (network.name.equals(AdNetworkType.AdmobNativeAsBanner.getNetworkName()) && network.enabled && android.os.Build.VERSION.SDK_INT != 22) {
            if (isNetworkEnabled(AdNetworkType.AdmobNativeAsBanner.getNetworkName())) {
                params.height = Views.dpToPixel(65);
                AdmobAdLoader admob = new AdmobAdLoader(adUnitId);
                // The four card colours from XML are passed to the native layout, together with
                // two zero arguments.
                admob.loadNativeAsBanner(getContext(), network.internalId, R.layout.roller_admob_native_as_banner, Banner.this, cardBackgroundColor, cardTitleColor, cardSubtitleColor, cardSummaryColor, 0, 0, listener);
            } else onError = true;
        } else if (network.name.equals(AdNetworkType.Admob.getNetworkName()) && network.enabled) {
            if (isNetworkEnabled(AdNetworkType.Admob.getNetworkName())) {
                AdmobAdLoader admob = new AdmobAdLoader(adUnitId);
                admob.loadBanner(getContext(), network.internalId, Banner.this, listener);
            } else onError = true;
        } else if (network.name.equals(AdNetworkType.AppBrain.getNetworkName()) && network.enabled) {
            if (isNetworkEnabled(AdNetworkType.AppBrain.getNetworkName())) {
                AppBrainBannerLoader appBrain = new AppBrainBannerLoader(adUnitId);
                appBrain.loadBanner(getContext(), Banner.this, listener);
            } else onError = true;
        } else if (network.name.equals(AdNetworkType.StartApp.getNetworkName()) && network.enabled) {
            if (isNetworkEnabled(AdNetworkType.StartApp.getNetworkName())) {
                StartAppAdLoader startApp = new StartAppAdLoader(adUnitId);
                startApp.loadBanner(getContext(), Banner.this, listener);
            } else onError = true;
        } else if (network.name.equals(AdNetworkType.Mobfox.getNetworkName()) && network.enabled && android.os.Build.VERSION.SDK_INT > 22) {
            if (isNetworkEnabled(AdNetworkType.Mobfox.getNetworkName())) {
                MobfoxAdLoader mobfox = new MobfoxAdLoader(adUnitId);
                mobfox.loadBanner(getContext(), network.internalId, Banner.this, listener);
            } else onError = true;
        } else {
            if (AdManager.isDebug()) {
                if (network.enabled) {
                    AdLogger.debug(logTag, "loadNetwork nothing for " + network.name);
                } else {
                    AdLogger.debug(logTag, "loadNetwork inactive " + network.name);
                }
            }
            onError = true;
        }

        if (onError) {
            // Every failure is reported through the same listener callback as a real load error;
            // loading is left true in this method.
            listener.onNetworkFailed(network.name);
        }
    }

    private void handleError(String message, boolean hide) {
        if (hide) {
            AdLogger.error(logTag, message);
            setVisibility(GONE);
        }
        try {
            // Registering lets a later BannerEvent reach onEvent and retry loadAd; a check guards
            // against registering twice.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setDestroyed(boolean destroyed) {
        this.destroyed = destroyed;
        // The same "onDestroy" message is logged even when the flag is being cleared.
        AdLogger.debug(logTag, "onDestroy");
        try {
            // Pending reloads and children are removed whether the flag is set or cleared; only
            // setting it also unregisters from EventBus.
            removeCallbacks(reloadRunnable);
            removeAllViews();
            if (destroyed && EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** The screen went to the background: retries wait until it is back. */
    public void pause() {
        setPaused(this, true);
    }

    /**
     * Only clears the flag; nothing is loaded until the next BannerEvent or reload arrives.
     */
    public void resume() {
        setPaused(this, false);
    }
}
