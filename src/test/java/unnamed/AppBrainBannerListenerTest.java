/*
 * Checks that an AppBrainBanner's visibility follows its load result: it starts GONE, becomes
 * loaded and VISIBLE after requestAd, and goes back to unloaded and GONE when
 * AppBrainBannerListener reports a failed load. The BannerListener records each onAdRequestDone
 * flag, so the final list [true, false] shows one success and then one failure, reported in that
 * order.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.appbrain.AppBrainBanner;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppBrainBannerListenerTest {

    @Test
    public void aLoadedBannerShowsAndAFailedOneHides() {
        AppBrainBanner banner = new AppBrainBanner(RuntimeEnvironment.getApplication());
        // final so the anonymous listener can capture it.
        final List<Boolean> results = new ArrayList<>();
        banner.setBannerListener(new AppBrainBanner.BannerListener() {
            @Override
            public void onAdRequestDone(boolean filled) {
                results.add(filled);
            }
        });
        assertEquals(View.GONE, banner.getVisibility());

        banner.requestAd();
        // Idling delivers the posted load result before the state is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(banner.isLoaded());
        assertEquals(View.VISIBLE, banner.getVisibility());

        // A new listener wrapping the same banner is enough; its failure report acts on the banner
        // it was given.
        new AppBrainBannerListener(banner).onLoadFailed();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(banner.isLoaded());
        assertEquals(View.GONE, banner.getVisibility());
        assertEquals(List.of(true, false), results);
    }
}
