/*
 * Robolectric tests of the series home with app.series set before the class loads. The app starts
 * on SeriesMainActivity without sign-in, and its category panel has five entries. Choosing a
 * category reloads the series list; entry 0 goes back to all genres; a back press first resets a
 * chosen category and only a second one finishes. A tapped push with action home also resets the
 * category. first reads the list's first series name and returns null while nothing is listed, so
 * waitFor can poll it.
 */
package mx.obbevo.activities;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.google.firebase.messaging.FirebaseMessaging;
import com.talleza.utilities.TallezaUtilities;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import backend.Backend;
import mx.obbevo.AppLauncher;
import mx.obbevo.R;
import mx.obbevo.YpApp;
import unnamed.Database;
import unnamed.MovieListAdapter;
import unnamed.UserSession;

import static mx.obbevo.activities.MovieActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The series build (app.series=true): it starts on its home with no sign-in; the home lists the
 * backend's series of the category picked in its panel, and back from a picked category goes back to
 * all genres, and only then leaves. The package named in the Config gives these tests a class loader
 * of their own, where YpApp reads the flag set before it is loaded.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "mx.obbevo.series")
public class SeriesMainActivityTest {
    private Backend backend;

    @BeforeClass
    public static void seriesBuild() {
        System.setProperty("app.series", "true");
    }

    @AfterClass
    public static void moviesBuild() {
        System.clearProperty("app.series");
    }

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

    @Test
    public void startsOnTheSeriesHomeWithNoSignIn() throws Exception {
        // Confirms that the flag reached YpApp in this class loader before anything relies on it.
        assertTrue(YpApp.isSeriesApp());
        SeriesMainActivity home = (SeriesMainActivity) AppLauncher.start(null, false);
        assertFalse(UserSession.isLoggedIn());
        waitFor(() -> first(home) != null);
        // After the first series shows, another second of main-looper time runs delayed posts
        // before the search button is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, home.searchFab.getVisibility());
    }

    @Test
    public void listsThePickedCategoryAndBackReturnsToAllGenres() throws Exception {
        // Built directly, without the launcher, since this build needs no sign-in.
        SeriesMainActivity activity = Robolectric.buildActivity(SeriesMainActivity.class).setup().get();
        // Waits for both the default list, led by Vecinos, and all five categories.
        waitFor(() -> "Vecinos".equals(first(activity)) && activity.categoriesAdapter.getItemCount() == 5);
        assertEquals("Novedades", activity.categoriesAdapter.getItem(0));

        // Index 4 is Series Animadas, whose first series is Robots de cartón.
        activity.onCategorySelected(4);
        assertEquals("Series Animadas", activity.currentCategory);
        waitFor(() -> first(activity) != null);
        assertEquals("Robots de cartón", first(activity));
        // Index 0 sets the all-genres label as the category, not the Novedades text shown at that
        // index.
        activity.onCategorySelected(0);
        assertEquals(activity.getString(R.string.all_genres), activity.currentCategory);
        waitFor(() -> first(activity) != null);
        assertEquals("Vecinos", first(activity));

        // With category 3 picked, the first back press only restores all genres and keeps the
        // screen open; the second one finishes it.
        activity.onCategorySelected(3);
        activity.onBackPressed();
        assertEquals(activity.getString(R.string.all_genres), activity.currentCategory);
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aTappedHomePushReturnsToAllGenres() throws Exception {
        SeriesMainActivity activity = (SeriesMainActivity) AppLauncher.start(null, false);
        waitFor(() -> activity.categoriesAdapter.getItemCount() == 5);
        activity.onCategorySelected(4);

        Map<String, String> data = new HashMap<>();
        data.put("title", "Aviso");
        data.put("action", "home");
        // send must succeed, or there would be no notification to tap below.
        assertTrue(FirebaseMessaging.getInstance().send(activity, "push-server", data));
        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        // Plays the tap: each notification's saved content intent is read, and the one whose
        // push_action is home is delivered to the running home through onNewIntent.
        for (Notification push : shadowOf(manager).getAllNotifications()) {
            Intent tapped = push.contentIntent == null ? null : shadowOf(push.contentIntent).getSavedIntent();
            if (tapped != null && "home".equals(tapped.getStringExtra("push_action"))) activity.onNewIntent(tapped);
        }
        assertEquals(activity.getString(R.string.all_genres), activity.currentCategory);
    }

    /** The first title the home lists, once it lists one. */
    private static String first(SeriesMainActivity activity) {
        MovieListAdapter adapter = (MovieListAdapter) activity.seriesList.getAdapter();
        // Returns null while there is no adapter or no item, so waitFor keeps polling instead of
        // throwing.
        return adapter == null || adapter.getItemCount() == 0 ? null : adapter.getItem(0).name;
    }
}
