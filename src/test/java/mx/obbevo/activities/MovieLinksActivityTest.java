package mx.obbevo.activities;

import android.content.Intent;

import com.talleza.utilities.TallezaUtilities;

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

import static mx.obbevo.activities.MovieActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * A link of a title is resolved and played: the player opens with the link's address; a link
 * that does not answer shows an error and opens nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class MovieLinksActivityTest {
    private Backend backend;

    @Before
    public void start() throws Exception {
        backend = AppLauncher.startBackend();
        TallezaUtilities.init(YpApp.buildConfiguration(RuntimeEnvironment.getApplication()));
        Database.getInstance().initialize();
    }

    @After
    public void stop() {
        AppLauncher.stop(backend);
    }

    private MovieLinksActivity open(String quality) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MovieLinksActivity.class)
                .putExtra("movie_id", "101").putExtra("title", quality).putExtra("link_id", "1");
        MovieLinksActivity activity = Robolectric.buildActivity(MovieLinksActivity.class, intent).setup().get();
        waitFor(() -> activity.list.getAdapter() != null && activity.list.getAdapter().getCount() == 1);
        activity.list.performItemClick(null, 0, 0);
        return activity;
    }

    @Test
    public void opensThePlayerForTheLink() throws Exception {
        MovieLinksActivity activity = open("HD");
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);

        Intent player = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoViewActivity.class.getName(), player.getComponent().getClassName());
        assertEquals(backend.url() + "/media/tren.mp4", player.getStringExtra("url"));
        assertEquals(1011, player.getIntExtra("link_id", 0));
        assertEquals("El último tren", player.getStringExtra("title"));

        VideoViewActivity video = Robolectric.buildActivity(VideoViewActivity.class, player).setup().get();
        assertFalse(video.isFinishing());
        assertEquals("El último tren", video.getSupportActionBar().getTitle());
    }

    @Test
    public void aLinkThatDoesNotAnswerOpensNothing() throws Exception {
        MovieLinksActivity activity = open("SD");
        waitFor(() -> activity.dialog == null);
        Thread.sleep(200);
        shadowOf(android.os.Looper.getMainLooper()).idle();

        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
