/*
 * A Robolectric test of the series search screen in the series build. The class-level steps set
 * the app.series property before any test and clear it after all of them, and each test starts and
 * stops its own backend. The test opens the series home through AppLauncher, taps its search
 * button and builds the search screen from the started intent. It then submits a query with no
 * match and checks that the adapter is empty and that the window shows a no-results message naming
 * the query.
 */
package mx.obbevo.activities;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import backend.Backend;
import mx.obbevo.AppLauncher;
import mx.obbevo.R;

import static mx.obbevo.activities.MovieActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The series lists: a category's, and the series search's, in the series build (app.series=true, in
 * the class loader of SeriesMainActivityTest's Config).
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "mx.obbevo.series")
public class SeriesListActivityTest {
    private Backend backend;

    @BeforeClass
    public static void seriesBuild() {
        // Set before any test, so YpApp reads the series flag when the instrumented class loader
        // loads it.
        System.setProperty("app.series", "true");
    }

    @AfterClass
    public static void moviesBuild() {
        // Cleared after the class so that tests run later get the movies build.
        System.clearProperty("app.series");
    }

    @Before
    public void start() throws Exception {
        backend = AppLauncher.startBackend();
    }

    @After
    public void stop() {
        AppLauncher.stop(backend);
    }

    @Test
    public void aSearchWithNoMatchShowsTheAnswersMessage() throws Exception {
        SeriesMainActivity home = (SeriesMainActivity) AppLauncher.start(null, false);
        home.searchFab.performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        SerieSearchActivity search = Robolectric.buildActivity(SerieSearchActivity.class, next).setup().get();

        EditText words = search.findViewById(R.id.search_text);
        // zzz matches no series in the backend data.
        words.setText("zzz");
        // Submits the query through the keyboard's search action.
        words.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> search.emptyText.isShown());

        assertEquals(0, search.adapter.getItemCount());
        assertTrue(AppLauncher.texts(search.getWindow().getDecorView()).contains("No hay resultados para zzz"));
    }
}
