/*
 * Runs a search with no match on the movies home against a local backend and checks that the list
 * is empty and that the window shows the no-results message with the query.
 */
package unnamed;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;
import mx.obbevo.AppLauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The list of a category or a search on the movies home.
 */
@RunWith(RobolectricTestRunner.class)
public class CategoryFragmentTest {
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
    public void aSearchWithNoMatchShowsTheAnswersMessage() throws Exception {
        // SearchQueryListenerTest.search runs the query and returns the fragment showing its
        // results; "zzz" is expected to match nothing in the backend catalogue.
        CategoryFragment list = SearchQueryListenerTest.search("zzz");

        assertEquals(0, list.adapter.getItemCount());
        // The message includes the query text, so it must read "No hay resultados para zzz".
        assertTrue(AppLauncher.texts(list.getActivity().getWindow().getDecorView()).contains("No hay resultados para zzz"));
    }
}
