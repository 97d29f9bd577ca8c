package mx.obbevo.activities;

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
import mx.obbevo.R;
import mx.obbevo.YpApp;
import unnamed.Database;
import unnamed.MovieListAdapter;

import static mx.obbevo.activities.MovieActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The series home lists the backend's titles of its category; back from a picked category goes
 * back to all genres, and only then leaves.
 */
@RunWith(RobolectricTestRunner.class)
public class SeriesMainActivityTest {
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
    public void listsTheHomeCategoryAndBackReturnsToAllGenres() throws Exception {
        SeriesMainActivity activity = Robolectric.buildActivity(SeriesMainActivity.class).setup().get();
        waitFor(() -> activity.seriesList.getAdapter() != null && activity.seriesList.getAdapter().getItemCount() > 0);
        MovieListAdapter adapter = (MovieListAdapter) activity.seriesList.getAdapter();
        assertEquals("Vecinos", adapter.getItem(0).name);

        activity.onCategorySelected(1);
        assertEquals(activity.categoriesAdapter.getItem(1), activity.currentCategory);
        activity.onBackPressed();
        assertEquals(activity.getString(R.string.all_genres), activity.currentCategory);
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
