/*
 * Checks searching from the main activity's toolbar. Submitting a word puts the result list in the
 * categories container, the filters and back act on that list, and a search with no match leaves
 * no filters dialog to show. A backend is started before each test and stopped after it. search is
 * public and static for reuse, and waits until the fragment in the categories container has a view
 * and has finished loading.
 */
package unnamed;

import android.support.v7.widget.SearchView;
import android.view.MenuItem;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.google.firebase.auth.FirebaseUser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;
import mx.obbevo.AppLauncher;
import mx.obbevo.R;
import mx.obbevo.activities.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

/**
 * A search from the movies home's toolbar: its list becomes the home's section.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchQueryListenerTest {
    private Backend backend;

    @Before
    public void startBackend() throws Exception {
        backend = AppLauncher.startBackend();
    }

    @After
    public void stopBackend() {
        AppLauncher.stop(backend);
    }

    /** Opens the movies home from the launcher and submits the word in its toolbar's search; gives the search's list once answered. */
    public static CategoryFragment search(String word) throws Exception {
        // Signs in through the launcher and casts the returned screen, so these tests depend on it
        // being the MainActivity.
        MainActivity home = (MainActivity) AppLauncher.start(new FirebaseUser("google.com", "g-ana-7", "ana@example.com", "Ana", null), false);
        MenuItem item = home.toolbar.getMenu().findItem(R.id.action_search);
        // Expanding the menu item makes its search view available; true submits the query at once.
        item.expandActionView();
        ((SearchView) item.getActionView()).setQuery(word, true);
        // All three checks are needed: the fragment appears before its view exists, and the view
        // exists before the answer arrives.
        ServerApiTest.await(() -> shown(home) != null && shown(home).getView() != null && !shown(home).loading);
        return shown(home);
    }

    private static CategoryFragment shown(MainActivity home) {
        return (CategoryFragment) home.getSupportFragmentManager().findFragmentById(R.id.container_categories);
    }

    @Test
    public void theFiltersAndBackActOnTheSearchsList() throws Exception {
        CategoryFragment list = search("tren");
        MainActivity home = (MainActivity) list.getActivity();
        // Two catalogue titles match tren; checking the year filter then leaves one.
        assertEquals(2, list.adapter.getItemCount());

        home.yearCheckBox.setChecked(true);
        home.showFiltersDialog();
        home.filtersDialog.getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals(1, list.adapter.getItemCount());
        assertEquals("El último tren", list.adapter.getItem(0).name);

        // Back leaves the search section for the news home rather than closing the activity.
        home.onBackPressed();
        assertFalse(home.isFinishing());
        assertEquals(View.VISIBLE, home.findViewById(R.id.container_home).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.container_categories).getVisibility());
        assertEquals("Novedades", home.getSupportActionBar().getTitle());
    }

    @Test
    public void aSearchWithNoMatchDropsThePreviousListsFilters() throws Exception {
        CategoryFragment list = search("tren");
        MainActivity home = (MainActivity) list.getActivity();
        ((SearchView) home.toolbar.getMenu().findItem(R.id.action_search).getActionView()).setQuery("zzz", true);
        // Waits for a fragment other than list, so the old list cannot satisfy the wait.
        ServerApiTest.await(() -> shown(home) != list && shown(home).getView() != null && !shown(home).loading);

        // After the empty search, showFiltersDialog leaves filtersDialog null, so the earlier
        // list's filters are no longer offered.
        home.showFiltersDialog();
        assertNull(home.filtersDialog);
    }
}
