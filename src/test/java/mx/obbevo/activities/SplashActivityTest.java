/*
 * Robolectric tests of the start path through AppLauncher. With a signed-in user, the path ends on
 * MainActivity with that user's session and a home list holding every title of the backend's
 * catalogue file, in order. With a null user the sign-in counts as cancelled, and the splash
 * screen finishes with no session. Each test runs against its own backend, started before it and
 * stopped after it.
 */
package mx.obbevo.activities;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.google.firebase.auth.FirebaseUser;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;
import mx.obbevo.AppLauncher;
import unnamed.MovieListAdapter;
import unnamed.UserSession;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The start path: from the launcher intent through the rescue check, the consent and the sign-in to the
 * home with the catalogue's titles.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private Backend backend;

    @Before
    public void startBackend() throws Exception {
        backend = AppLauncher.startBackend();
    }

    @After
    public void stopBackend() {
        AppLauncher.stop(backend);
    }

    @Test
    public void signsInAndOpensTheHomeWithTheCatalogue() throws Exception {
        Activity home = AppLauncher.start(new FirebaseUser("google.com", "g-ana-7", "ana@example.com", "Ana", null), false);

        assertTrue(home instanceof MainActivity);
        assertEquals("ana@example.com", UserSession.getCurrent().email);
        RecyclerView list = AppLauncher.homeList(home.getWindow().getDecorView());
        assertNotNull(list);
        List<String> titles = new ArrayList<>();
        MovieListAdapter adapter = (MovieListAdapter) list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) titles.add(adapter.getItem(i).name);
        // The adapter must match the catalogue file's movies array name for name and in the same
        // order, so no title may be dropped, added or reordered.
        assertEquals(catalogueTitles(), titles);
        // The first title must also be drawn in the window, not just held by the adapter.
        assertTrue(AppLauncher.texts(home.getWindow().getDecorView()).contains(titles.get(0)));
    }

    @Test
    public void closesWhenTheSignInIsCancelled() throws Exception {
        Activity last = AppLauncher.start(null, false);

        // With no user, the path stops at the splash screen, which finishes itself.
        assertTrue(last instanceof SplashActivity);
        assertTrue(last.isFinishing());
        assertTrue(UserSession.getCurrent() == null);
    }

    private static List<String> catalogueTitles() throws Exception {
        // Reads catalogue.json from the backend's data folder as UTF-8, so accented names compare
        // equal to the adapter's.
        JsonObject catalogue = new JsonParser().parse(new String(Files.readAllBytes(new File(Backend.DATA, "catalogue.json").toPath()),
                StandardCharsets.UTF_8)).getAsJsonObject();
        List<String> titles = new ArrayList<>();
        for (JsonElement movie : catalogue.getAsJsonArray("movies")) titles.add(movie.getAsJsonObject().get("name").getAsString());
        return titles;
    }
}
