/*
 * Checks Movie's local store, calling it as the screens do, against a local backend whose
 * CatalogueHandler serves both /api/ and /live/. Before each test the base URL setting points at
 * that backend, the store is cleared and movie 103 is fetched. The favourite test waits with await
 * for the backend's list to match each local change. The details test loads movie 101 once from
 * the backend and then again with an unreachable base URL, showing that the second load is
 * answered from the store.
 */
package unnamed;

import com.talleza.utilities.Preferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;
import backend.CatalogueHandler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static unnamed.ServerApiTest.await;

/**
 * Movie's local store (favourites, details with links) as the screens call it, against the
 * backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class MovieTest {
    private Backend backend;
    private CatalogueHandler catalogue;

    @Before
    public void startBackend() throws Exception {
        catalogue = new CatalogueHandler();
        backend = Backend.start().handle("/api/", catalogue).handle("/live/", catalogue);
        Preferences.write(ApiUrls.BASE_URL_SETTING, backend.url() + "/");
        ServerApiTest.clearStore();
        // Movie 103 is fetched here, so its name can be read back from getFavorites after it is
        // marked as a favourite.
        ServerApi.getMovieById("103", "es");
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void favouriteIsMarkedHereAndOnTheBackend() throws Exception {
        ServerApiTest.signIn("g-ana-7");
        assertFalse(Movie.isFavorite("103"));

        Movie.setFavorite("103", "1", "es");

        assertTrue(Movie.isFavorite("103"));
        assertEquals("La casa del río", Movie.getFavorites(0).get(0).name);
        // The local change is visible at once but the backend's list is not, so the test polls it
        // with await.
        await(() -> catalogue.list("7", "favorites").contains("103"));

        Movie.setFavorite("103", "0", "es");
        assertTrue(Movie.getFavorites(0).isEmpty());
        await(() -> catalogue.list("7", "favorites").isEmpty());
    }

    @Test
    public void detailsComeFromTheStoreOnceLoaded() throws Exception {
        Movie[] loaded = new Movie[1];
        Movie.loadDetails("101", false, false, false, movie -> loaded[0] = movie);
        await(() -> loaded[0] != null);
        assertEquals(3, loaded[0].links.size());

        // The base URL now points at loopback port 9, which the test expects to be unreachable, so
        // the details returned next must come from the store.
        Preferences.write(ApiUrls.BASE_URL_SETTING, "http://127.0.0.1:9/");
        loaded[0] = null;
        Movie.loadDetails("101", false, false, false, movie -> loaded[0] = movie);
        await(() -> loaded[0] != null);
        assertEquals("El último tren", loaded[0].name);
        assertEquals("2 - Subtitulado", loaded[0].links.get(2).title);
    }
}
