/*
 * Checks that tapping a push notification opens the right screen of the main activity in two
 * cases. With no activity, the tap's intent launches a new MainActivity; with one running, the
 * intent arrives through onNewIntent. Before each test a backend starts and the launcher signs in,
 * and the backend stops afterwards. tap builds the push data, sends it through Firebase messaging
 * and takes the content intent from the posted notification. The assert helpers then check the
 * section, title and visibility that each action should produce, first for a closed app and then
 * for an open one.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.messaging.FirebaseMessaging;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import backend.Backend;
import mx.obbevo.AppLauncher;
import mx.obbevo.R;
import mx.obbevo.activities.MainActivity;
import mx.obbevo.activities.MovieActivity;
import mx.obbevo.activities.VideoViewActivity;

import static mx.obbevo.activities.MainActivityTest.follow;
import static mx.obbevo.activities.MainActivityTest.sectionTitles;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.ServerApiTest.await;

/**
 * A tapped push opens its screen, with the app closed (the tap opens the home) and open (the home gets the tap).
 */
@RunWith(RobolectricTestRunner.class)
public class PushActionHandlerTest {
    /**
     * Started in start and stopped in stop, so each test gets its own backend.
     */
    private Backend backend;

    @Before
    public void start() throws Exception {
        backend = AppLauncher.startBackend();
        // Signs in and finishes the launched screen, so the first tap in each test starts with no
        // activity open.
        AppLauncher.start(new FirebaseUser("google.com", "g-ana-7", "ana@example.com", "Ana", null), false).finish();
    }

    @After
    public void stop() {
        AppLauncher.stop(backend);
    }

    /** Sends the push and taps its notification: a running home gets it as a new intent, else a home opens with it. */
    private static MainActivity tap(MainActivity running, String action, String actionId, String extraData) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Clears earlier notifications so the loop below only finds the one this push posts.
        manager.cancelAll();
        Map<String, String> data = new HashMap<>();
        data.put("title", "Aviso");
        data.put("subtitle", action);
        data.put("action", action);
        data.put("action_id", actionId);
        data.put("extra_data", extraData);
        // The send must report success, otherwise no notification exists to tap.
        assertTrue(FirebaseMessaging.getInstance().send(app, "push-server", data));
        Intent tapped = null;
        // Keeps the saved intent of the last notification that has a content intent; if none has
        // one, tapped stays null.
        for (Notification notification : shadowOf(manager).getAllNotifications()) {
            if (notification.contentIntent != null) tapped = shadowOf(notification.contentIntent).getSavedIntent();
        }
        // A null running means the app is closed, so the intent builds and sets up a new home;
        // otherwise the existing home receives it as a new intent.
        if (running == null) return Robolectric.buildActivity(MainActivity.class, tapped).setup().get();
        running.onNewIntent(tapped);
        return running;
    }

    private static void assertRequestedTitles(MainActivity home) throws Exception {
        // follow and sectionTitles come from MainActivityTest; here they settle the home before
        // the category and toolbar title are checked.
        follow(home, home);
        sectionTitles(home);
        assertEquals("movies_with_no_links", CategoryFragment.getCategory(home.categoriesFragment));
        assertEquals("Lo más pedido", home.getSupportActionBar().getTitle());
    }

    private static void assertNews(MainActivity home) throws Exception {
        // Waits for the home list to appear, because the news loads asynchronously.
        await(() -> AppLauncher.homeList(home.findViewById(R.id.container_home)) != null);
        assertEquals("Novedades", home.getSupportActionBar().getTitle());
        assertEquals(View.GONE, home.findViewById(R.id.container_categories).getVisibility());
    }

    private void assertTrailerPlays(MainActivity home) throws Exception {
        // The movie push first starts the details screen, and that screen must then start the
        // player with the URL and link id the backend gives for movie 101.
        Intent details = shadowOf(home).getNextStartedActivity();
        assertEquals(MovieActivity.class.getName(), details.getComponent().getClassName());
        MovieActivity movie = Robolectric.buildActivity(MovieActivity.class, details).setup().get();
        await(() -> shadowOf(movie).peekNextStartedActivity() != null);
        Intent player = shadowOf(movie).getNextStartedActivity();
        assertEquals(VideoViewActivity.class.getName(), player.getComponent().getClassName());
        assertEquals(backend.url() + "/media/tren.mp4", player.getStringExtra("url"));
        assertEquals(1019, player.getIntExtra("link_id", 0));
    }

    @Test
    public void rankingPushOpensTheRequestedTitles() throws Exception {
        MainActivity home = tap(null, "ranking", "", "");
        assertRequestedTitles(home);
        // Leaves the section before the second tap, so the open-app path must reopen it rather
        // than find it already shown.
        home.onBackPressed();
        assertRequestedTitles(tap(home, "ranking", "", ""));
    }

    @Test
    public void newMoviesPushOpensTheNews() throws Exception {
        MainActivity home = tap(null, "new_movies", "", "");
        assertNews(home);
        // Moves the home off the news first, so the second tap must bring the news back.
        Navigator.instance.openSection(home, "movies_with_no_links", "");
        assertRequestedTitles(home);
        assertNews(tap(home, "new_movies", "", ""));
    }

    @Test
    public void trailerPushPlaysTheTrailer() throws Exception {
        MainActivity home = tap(null, "movie", "101", "trailer");
        assertTrailerPlays(home);
        assertTrailerPlays(tap(home, "movie", "101", "trailer"));
    }
}
