/*
 * Checks Banner, the view that loads one ad unit by trying the unit's networks in order. As in
 * AdViewCardTest, setUp stores config.json directly, and the callback records every network event
 * as a string such as "failed admob" so that each test can compare a single ordered list. The
 * first test turns off the SDKs that have setNoFill and expects the unit to fall through to
 * AppBrain. It then advances the looper clock to see the 30-second reload start again from the
 * first network. The second test covers a disabled unit and a missing configuration, then fetches
 * the configuration from the backend and expects the waiting banner to load.
 */
package xin.adroller.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.appbrain.AppBrainBanner;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.mobfox.android.MobfoxSDK;
import com.startapp.sdk.adsbase.StartAppSDK;
import com.talleza.utilities.TallezaUtilities;
import com.talleza.utilities.configuration.UtilitiesConfiguration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import backend.Backend;
import de.greenrobot.event.EventBus;
import unnamed.AdCallback2;
import unnamed.AdManager;
import xin.adroller.R;
import xin.adroller.model.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class BannerTest {
    private final List<String> events = new ArrayList<>();
    /**
     * Each event is prefixed with its kind, so one list keeps the order of events across networks.
     */
    private final AdCallback2 callback = new AdCallback2() {
        @Override
        public void onNetworkLoaded(String network) {
            events.add("loaded " + network);
        }

        @Override
        public void onNetworkFailed(String network) {
            events.add("failed " + network);
        }

        @Override
        public void onAdClicked(String network) {
            events.add("clicked " + network);
        }

        @Override
        public void onAdClosed(String network) {
            events.add("closed " + network);
        }
    };
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        TallezaUtilities.init(RuntimeEnvironment.getApplication(), false);
        AppConfig.save(new String(Files.readAllBytes(new File(Backend.DATA, "adroller/config.json").toPath()), "UTF-8"));
        activity = Robolectric.setupActivity(Activity.class);
    }

    @After
    public void tearDown() {
        MobileAds.setNoFill(false);
        StartAppSDK.setNoFill(false);
        MobfoxSDK.setNoFill(false);
        // The second test points the configuration at its own backend; clearing it keeps that URL
        // from reaching other tests.
        TallezaUtilities.configuration = null;
    }

    private Banner banner(String adUnitId) {
        // The ad unit id arrives as an XML attribute, as from a layout file, and the banner
        // becomes the activity's content.
        Banner banner = new Banner(activity, Robolectric.buildAttributeSet().addAttribute(R.attr.adUnitId, adUnitId).build());
        activity.setContentView(banner, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return banner;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsTheFirstNetworkInOrderThatFillsAndReloadsAfterItsInterval() {
        // AppBrain has no setNoFill here, so with the other three SDKs off it is expected to be
        // the network that fills.
        MobileAds.setNoFill(true);
        StartAppSDK.setNoFill(true);
        MobfoxSDK.setNoFill(true);
        Banner banner = banner("add-roll-banner");
        banner.loadAd(callback);
        idle();
        // The failures come in the unit's network order (AdMob native-as-banner, AdMob, StartApp,
        // Mobfox), then AppBrain loads.
        assertEquals(Arrays.asList("failed admob_native_as_banner", "failed admob", "failed startapp", "failed mobfox", "loaded appbrain"), events);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(1, banner.getChildCount());
        assertTrue(banner.getChildAt(0) instanceof AppBrainBanner);

        // The unit reloads after 30 seconds, from its first network.
        MobileAds.setNoFill(false);
        events.clear();
        // idleFor advances Robolectric's looper clock without waiting in real time. At 29 s
        // nothing has fired; one more second reaches the 30 s reload, where AdMob now fills first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(29));
        assertEquals(Collections.emptyList(), events);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(Collections.singletonList("loaded admob_native_as_banner"), events);
        // The reloaded ad replaces the old one rather than adding a second child.
        assertEquals(1, banner.getChildCount());
        // A click on the call-to-action view is expected to report a click and then a close for
        // the same network.
        banner.getChildAt(0).findViewById(R.id.callToAction).performClick();
        // subList(1, 3) skips the loaded event at index 0.
        assertEquals(Arrays.asList("clicked admob_native_as_banner", "closed admob_native_as_banner"), events.subList(1, 3));
    }

    @Test
    public void staysHiddenWhenItsUnitIsDisabledOrTheConfigurationIsMissing() throws Exception {
        // A unit the test expects to be disabled: the banner hides and adds no child.
        Banner disabled = banner("add-roll-off");
        disabled.loadAd(callback);
        idle();
        assertEquals(View.GONE, disabled.getVisibility());
        assertEquals(0, disabled.getChildCount());

        // With the stored configuration emptied, the banner is expected to hide and report no
        // events at all, not even failures.
        AppConfig.save("");
        Banner banner = banner("add-roll-banner");
        banner.loadAd(callback);
        idle();
        assertEquals(View.GONE, banner.getVisibility());
        assertEquals(Collections.emptyList(), events);

        // It loads once the configuration is fetched.
        Backend backend = Backend.start();
        try {
            UtilitiesConfiguration.Builder builder = new UtilitiesConfiguration.Builder(activity);
            // Points the configuration URL at the backend and runs AdManager's fetch until ready,
            // as AppConfigTest's fetch helper does; the banner made above is not touched again.
            TallezaUtilities.configuration = new UtilitiesConfiguration(builder.setLudaprp(backend.url() + "/adroller/config.json"));
            AtomicBoolean ready = new AtomicBoolean();
            AdManager.getInstance().initialize(activity, () -> ready.set(true));
            // The loop gives up after 10 seconds. ready is not asserted, so a timeout shows up as
            // the banner assertions failing.
            for (long end = System.currentTimeMillis() + 10000; !ready.get() && System.currentTimeMillis() < end; Thread.sleep(10)) idle();
        } finally {
            // The backend stops before the final checks, which need only the stored configuration.
            backend.stop();
        }
        // A last idle runs anything queued after ready was set, before the banner is checked.
        idle();
        assertEquals(View.VISIBLE, banner.getVisibility());
        // With no network turned off, the first in order is expected to fill, and it is shown as a
        // UnifiedNativeAdView.
        assertTrue(banner.getChildAt(0) instanceof UnifiedNativeAdView);
        // Once it has loaded, the banner is expected not to be registered on the EventBus.
        assertFalse(EventBus.getDefault().isRegistered(banner));
    }
}
