/*
 * Launches the app on a local backend through AppLauncher with a signed-in user, then checks that
 * the home's banner is shown, contains the text "AdMob", and sits flush with the bottom of its
 * parent.
 */
package unnamed;

import android.os.Looper;
import android.view.View;

import com.google.firebase.auth.FirebaseUser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;
import mx.obbevo.AppLauncher;
import mx.obbevo.activities.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home's banner, for the signed-in user. */
@RunWith(RobolectricTestRunner.class)
public class AdBannerTest {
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
    public void theHomeShowsItsBannerAtTheBottom() throws Exception {
        MainActivity home = (MainActivity) AppLauncher.start(new FirebaseUser("google.com", "g-ana-7", "ana@example.com", "Ana", null), false);
        // Idling the main looper runs queued layout and banner work before the view is inspected.
        shadowOf(Looper.getMainLooper()).idle();
        View banner = home.homeBanner.banner;
        assertTrue(banner.isShown());
        assertTrue(AppLauncher.texts(banner).contains("AdMob"));
        // getBottom is in parent coordinates, so equality with the parent's height means the
        // banner's lower edge touches the parent's lower edge.
        assertEquals(((View) banner.getParent()).getHeight(), banner.getBottom());
    }
}
