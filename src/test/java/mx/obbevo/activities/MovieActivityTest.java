package mx.obbevo.activities;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talleza.utilities.TallezaUtilities;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;
import mx.obbevo.AppLauncher;
import mx.obbevo.YpApp;
import unnamed.Database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The details screen of a title from the backend: its header and its links by quality; a quality
 * opens its links.
 */
@RunWith(RobolectricTestRunner.class)
public class MovieActivityTest {
    private Backend backend;

    @Before
    public void start() throws Exception {
        backend = AppLauncher.startBackend();
        TallezaUtilities.init(YpApp.buildConfiguration(RuntimeEnvironment.getApplication()));
        Database.getInstance().initialize();
    }

    @After
    public void stop() {
        backend.stop();
    }

    @Test
    public void showsTheMovieWithItsLinksAndOpensAQuality() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MovieActivity.class).putExtra("movie_id", "101");
        MovieActivity activity = Robolectric.buildActivity(MovieActivity.class, intent).setup().get();
        waitFor(() -> activity.adapter != null);
        activity.list.scrollToPosition(2);
        waitFor(() -> find(activity.list, "HD") != null);

        View root = activity.getWindow().getDecorView();
        assertTrue(AppLauncher.texts(root).contains("El último tren"));
        assertNotNull(find(activity.list, "SD"));

        ((View) find(activity.list, "HD").getParent().getParent()).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MovieLinksActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("HD", next.getStringExtra("title"));
        assertEquals("101", next.getStringExtra("movie_id"));

        // The screen's interstitial lets the back press through.
        assertNotNull(activity.hybridInterstitial);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    static void waitFor(BooleanSupplier condition) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** The text view with the text, under the view. */
    static TextView find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
