/*
 * Each test starts the backend and runs the app through AppLauncher.start with a fixed signed-in
 * account, then keeps the home screen it ends on. follow turns the intent a screen started into
 * the next screen, and sectionTitles waits for the categories fragment to finish loading before
 * reading the names it shows. Each test opens a section and checks its category key, titles and
 * visibility. It then presses back and checks that the news view is restored.
 */
package mx.obbevo.activities;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.firebase.auth.FirebaseUser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.Backend;
import mx.obbevo.AppLauncher;
import mx.obbevo.R;
import unnamed.CategoryFragment;
import unnamed.Navigator;

import static mx.obbevo.activities.MovieActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home's sections as Navigator.openSection opens them: the drawer's "Lo más pedido" and the section of a
 * link that can't be downloaded; back returns to the news.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private Backend backend;
    /**
     * The cast fails if the launch ends on a screen other than MainActivity.
     */
    private MainActivity home;

    @Before
    public void start() throws Exception {
        backend = AppLauncher.startBackend();
        // false stops AppLauncher.start from printing screens and saving screenshots.
        home = (MainActivity) AppLauncher.start(new FirebaseUser("google.com", "g-ana-7", "ana@example.com", "Ana", null), false);
    }

    @After
    public void stop() {
        AppLauncher.stop(backend);
    }

    /**
     * Opens the activity that the screen started: MainActivity (singleTop, opened with CLEAR_TOP) gets it as a new
     * intent while a home is given, any other screen is created.
     */
    public static Activity follow(Activity from, MainActivity home) throws Exception {
        // getNextStartedActivity consumes the intent; if no activity was started it is null and
        // the next line throws.
        Intent next = shadowOf(from).getNextStartedActivity();
        if (home != null && next.getComponent().getClassName().equals(MainActivity.class.getName())) {
            // The existing home handles the intent instead of a second MainActivity being built.
            home.onNewIntent(next);
            return home;
        }
        return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
    }

    /** The section's titles once its answer came back. */
    public static List<String> sectionTitles(MainActivity home) throws Exception {
        // All three checks matter: the fragment and its adapter exist before the first answer, and
        // loading is cleared only once the answer has arrived.
        waitFor(() -> home.categoriesFragment != null && home.categoriesFragment.adapter != null && !home.categoriesFragment.loading);
        List<String> titles = new ArrayList<>();
        // Names are read from the shown list in its order.
        for (int i = 0; i < home.categoriesFragment.shown.size(); i++) titles.add(home.categoriesFragment.shown.get(i).name);
        return titles;
    }

    private void assertNews() {
        // The news state: "Novedades" as title, the home container visible and the categories
        // container gone.
        assertEquals("Novedades", home.getSupportActionBar().getTitle());
        assertEquals(View.VISIBLE, home.findViewById(R.id.container_home).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.container_categories).getVisibility());
    }

    @Test
    public void drawerMostRequestedShowsTheRequestedTitles() throws Exception {
        // Adapter position 2 of the lateral menu is the item that opens the "movies_with_no_links"
        // section checked below.
        home.lateralMenu.recyclerView.findViewHolderForAdapterPosition(2).itemView.performClick();
        follow(home, home);

        List<String> titles = sectionTitles(home);
        assertEquals("movies_with_no_links", CategoryFragment.getCategory(home.categoriesFragment));
        // The titles must match in the backend's order, not just as a set.
        assertEquals(Arrays.asList("La isla del faro", "El mapa perdido", "Verano en la playa", "Cocina de barrio"), titles);
        assertEquals("Lo más pedido", home.getSupportActionBar().getTitle());
        assertTrue(AppLauncher.texts(home.findViewById(R.id.container_categories)).contains(titles.get(0)));

        home.onBackPressed();
        assertNews();
    }

    @Test
    public void longPressOnALinkThatCantBeDownloadedOpensItsSection() throws Exception {
        // null as home makes follow build MovieLinksActivity rather than send the intent to the
        // home.
        Navigator.instance.openLink(home, "HD", "1", "108");
        MovieLinksActivity links = (MovieLinksActivity) follow(home, null);
        waitFor(() -> links.list.getAdapter() != null && links.list.getAdapter().getCount() == 1);
        // The single link listed has id 1081.
        assertEquals(1081, links.links.get(0).id);

        // The long-click listener is called directly with a null view for row 0.
        links.list.getOnItemLongClickListener().onItemLongClick(links.list, null, 0, 0);
        follow(links, home);

        sectionTitles(home);
        // The section opened from the link has category "6".
        assertEquals("6", CategoryFragment.getCategory(home.categoriesFragment));
        assertEquals(View.VISIBLE, home.findViewById(R.id.container_categories).getVisibility());
        home.onBackPressed();
        assertNews();
    }
}
