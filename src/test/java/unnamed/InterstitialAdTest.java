/*
 * Starts the app under Robolectric against a test backend with a signed-in user, and finds each
 * interstitial through the latest Robolectric dialog. One test checks that back cannot finish the
 * details screen while its ad shows but can once the ad is closed. The other checks that clicking
 * an ad view shows an ad, that its callback runs after the close, and that a click without a
 * callback still shows an ad.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;

import com.google.firebase.auth.FirebaseUser;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;
import mx.obbevo.AppLauncher;
import mx.obbevo.activities.MovieActivity;
import mx.obbevo.activities.MovieActivityTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The details screen's interstitial, for the signed-in user. */
@RunWith(RobolectricTestRunner.class)
public class InterstitialAdTest {
    private Backend backend;

    @Before
    public void start() throws Exception {
        backend = AppLauncher.startBackend();
    }

    @After
    public void stop() {
        AppLauncher.stop(backend);
    }

    @Test
    public void theDetailsInterstitialShowsItsPlaceholderAndBackGoesThroughOnceItIsClosed() throws Exception {
        MovieActivity activity = MovieActivityTest.openFirstTitle(AppLauncher.start(new FirebaseUser("google.com", "g-ana-7", "ana@example.com", "Ana", null), false));
        // This moves the main looper's clock ahead 5.5 seconds, so the delayed work that shows the
        // details interstitial has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5500));
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        // While the ad shows, InterstitialAd.canFinish is false, so this back press must not
        // finish the screen.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());

        MovieActivityTest.find(ad.getWindow().getDecorView(), "Cerrar").performClick();
        // The close callbacks run on the main looper, so it is drained before the close is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ad.isShowing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aClickOnAnAdViewTellsItsCallbackOnceItsAdIsClosed() throws Exception {
        Activity home = AppLauncher.start(new FirebaseUser("google.com", "g-ana-7", "ana@example.com", "Ana", null), false);
        List<String> closed = new ArrayList<>();
        new ActivityClickListener(home, null, "home", () -> closed.add("closed")).onClick(null);
        // The ad is built and loaded on the UI thread, so nothing shows until the looper runs.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        // The callback must wait for the close and not run when the ad appears.
        assertTrue(closed.isEmpty());

        MovieActivityTest.find(ad.getWindow().getDecorView(), "Cerrar").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, closed.size());

        // Each click builds a new InterstitialAd. A click with a null callback must therefore
        // still open a fresh dialog and not reuse the closed one.
        new ActivityClickListener(home, null, "home", null).onClick(null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog() != ad && ShadowDialog.getLatestDialog().isShowing());
    }
}
