/*
 * Drives ServerApi's calls against a backend whose catalogue handler serves both the /api/ and
 * /live/ paths, with the base URL preference pointed at it before each test. Sign-in, home
 * listing, search, details, favourites, follows and watched episodes are called in turn. Results
 * are checked through the app's own state and through the handler's stored lists. The static
 * await, clearStore and signIn helpers are shared with other test classes. Asynchronous calls
 * report through callbacks, so tests wait on what those callbacks record.
 */
package unnamed;

import android.os.Looper;

import com.talleza.utilities.Preferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.Backend;
import backend.CatalogueHandler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app's backend jobs through ServerApi, against the backend stand-in's catalogue.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerApiTest {
    private Backend backend;
    /**
     * Kept so tests can read per-user lists straight from the handler, not only through the app.
     */
    private CatalogueHandler catalogue;

    @Before
    public void startBackend() throws Exception {
        catalogue = new CatalogueHandler();
        backend = Backend.start().handle("/api/", catalogue).handle("/live/", catalogue);
        // Written before clearing the store and before any ServerApi call, so every request in the
        // test reaches this backend.
        Preferences.write(ApiUrls.BASE_URL_SETTING, backend.url() + "/");
        clearStore();
    }

    /** The database outlives a test's application, like a process outlives its screens. */
    public static void clearStore() {
        // init runs before getInstance so the database exists; the three tables are emptied by
        // hand because the database outlives each test.
        Database.init();
        for (String table : new String[]{"movies", "movies_links", "viewed_series"}) {
            Database.getInstance().execute("DELETE FROM " + table);
        }
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /**
     * Polls up to 500 times, sleeping 10 ms and running main-looper tasks each time, so it waits
     * about 5 seconds at most. It stops early once done holds, then fails with timed out if done
     * still does not hold.
     */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** Signs in as the splash does after the sign-in provider: the account becomes the session. */
    public static UserSession signIn(String uid) throws InterruptedException {
        // One-element arrays let the anonymous callback store its outcome; one of them is expected
        // to be set before the wait ends.
        final UserSession[] result = new UserSession[1];
        final String[] error = new String[1];
        ServerApi.runAsyncSocialTask("google", uid, "ana@example.com", "Ana", "", new UserCallback() {
            @Override
            public void onUserLoaded(UserSession session) {
                result[0] = session;
            }

            @Override
            public void onUserError(String message) {
                error[0] = message;
            }
        });
        await(() -> result[0] != null || error[0] != null);
        // Null when the callback reported an error, which the refusal test relies on.
        return result[0];
    }

    @Test
    public void signInMakesTheAccountTheSession() throws Exception {
        UserSession session = signIn("g-ana-7");

        // This provider uid maps to the backend's user id 7, which then becomes the current
        // session with its email saved.
        assertEquals("7", session.userId);
        assertTrue(UserSession.isLoggedIn());
        assertEquals("7", UserSession.getCurrent().userId);
        assertTrue(UserSession.getSavedEmails().contains("ana@example.com"));
    }

    @Test
    public void signInRefusesAnotherProviderAccountAndAWrongPassword() throws Exception {
        // An unknown provider uid ends in an error, so signIn returns null and no one is logged
        // in.
        assertNull(signIn("g-someone-else"));
        assertFalse(UserSession.isLoggedIn());

        assertFalse(ServerApi.login("ana@example.com", "otra", "password", "es").isLogged());
        // A wrong password returns a session that is not logged in; the right one returns user 7.
        assertEquals("7", ServerApi.login("ana@example.com", "peliculas", "password", "es").userId);
    }

    @Test
    public void homeListsTheCatalogueAndStoresIt() throws Exception {
        List<String> names = new ArrayList<>();
        ServerApi.runAsyncHome(new Collect(names));
        // The catalogue lists 15 titles, and each one arrives through onMediaItem.
        await(() -> names.size() == 15);

        assertEquals("El último tren", names.get(0));
        // Stored with their links, for the details screen and the downloads.
        assertEquals("101", MovieLink.fromId(1011).movieId);
        assertEquals("1 - Latino", MovieLink.fromId(1011).title);
    }

    @Test
    public void searchFiltersTheCatalogue() throws Exception {
        List<String> names = new ArrayList<>();
        Collect found = new Collect(names);
        ServerApi.runAsyncSearch("TREN", found);
        await(() -> names.size() == 2);
        // Matching ignores case: TREN finds both titles containing tren.
        assertEquals("[El último tren, El tren de medianoche]", names.toString());

        // A search with no match sends a message instead of items, so the wait is on the message
        // and the name count stays 2.
        ServerApi.runAsyncSearch("submarino", found);
        await(() -> found.message != null);
        assertEquals(2, names.size());
    }

    @Test
    public void detailsCarryTheLinksWithTheirServers() {
        Movie movie = ServerApi.getMovieById("101", "es");

        assertEquals("El último tren", movie.name);
        assertEquals(3, movie.links.size());
        assertEquals("Servidor local", movie.links.get(0).serverName);
        assertEquals("Espejo", movie.links.get(1).serverName);
        assertEquals(backend.url() + "/media/tren.mp4", movie.links.get(0).url);
        // An unknown id returns null rather than a movie.
        assertNull(ServerApi.getMovieById("999", "es"));
    }

    @Test
    public void favouritesAndFollowsAreKeptPerUser() throws Exception {
        signIn("g-ana-7");
        // The status strings are 1 to set and 0 to clear; following 202 and then unfollowing it
        // leaves only 201.
        ServerApi.setFavoriteStatus("103", "1", "es");
        ServerApi.setFollowStatus("201", "1", "es");
        ServerApi.setFollowStatus("202", "1", "es");
        ServerApi.setFollowStatus("202", "0", "es");

        assertEquals("[103]", catalogue.list("7", "favorites").toString());
        assertEquals("[201]", catalogue.list("7", "follows").toString());
        assertTrue(ServerApi.getFollows("es").contains("\"id\":\"201\""));
        // Another user's list stays empty, so the lists are kept per user.
        assertTrue(catalogue.list("8", "favorites").isEmpty());
    }

    @Test
    public void watchedEpisodesComeBackFromTheBackend() throws Exception {
        signIn("g-ana-7");
        // The last two calls set and then clear episode 1 of 202, so after syncing only episode 2
        // of 201 is viewed, and that state is also saved under a preference key.
        ServerApi.setViewedSeriesStatus("201", "2", 1);
        ServerApi.setViewedSeriesStatus("202", "1", 1);
        ServerApi.setViewedSeriesStatus("202", "1", 0);

        ServerApi.syncViewedSeries();

        assertTrue(Movie.isEpisodeViewed("201", "2"));
        assertFalse(Movie.isEpisodeViewed("202", "1"));
        assertTrue(Preferences.read("is_serie_view_pair_201_2", false));
    }

    /** Collects the names of the titles a list call gives. */
    static class Collect implements HomeCallback {
        /**
         * Names go into the caller's list so tests can watch its size while waiting. message keeps
         * only the last report, with errors prefixed so an error and a message can be told apart.
         */
        final List<String> names;
        String message;

        Collect(List<String> names) {
            this.names = names;
        }

        @Override
        public void onError(String message) {
            this.message = "error " + message;
        }

        @Override
        public void onMessage(String message) {
            this.message = message;
        }

        @Override
        public void onMediaItem(Movie movie) {
            names.add(movie.name);
        }
    }
}
