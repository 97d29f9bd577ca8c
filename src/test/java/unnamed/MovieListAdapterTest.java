/*
 * Fetches movie 107 from a locally started backend and binds it as the only row of a
 * MovieListAdapter. It then checks that the row's image is a plain colour equal to
 * posterPlaceholder and different from black. The backend is stopped right after the fetch, since
 * binding uses only the fetched movie.
 */
package unnamed;

import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.widget.FrameLayout;

import com.talleza.utilities.TallezaUtilities;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;

import backend.Backend;
import mx.obbevo.AppLauncher;
import mx.obbevo.R;
import mx.obbevo.YpApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

/**
 * The rows of the lists of titles.
 */
@RunWith(RobolectricTestRunner.class)
public class MovieListAdapterTest {

    @Test
    public void aTitleWithNoPictureShowsAPlaceholderThatStandsOutOfTheBlackList() throws Exception {
        Backend backend = AppLauncher.startBackend();
        // The utilities are set up from the app's build configuration before ServerApi is called.
        TallezaUtilities.init(YpApp.buildConfiguration(RuntimeEnvironment.getApplication()));
        Movie movie = ServerApi.getMovieById("107", "es");
        AppLauncher.stop(backend);
        MovieListAdapter adapter = new MovieListAdapter(position -> { });
        adapter.setItems(new ArrayList<>(Collections.singletonList(movie)), -1);

        // createViewHolder and bindViewHolder are the public adapter entry points; besides calling
        // the adapter's own create and bind code, they set the holder's view type and position.
        MovieListAdapter.MovieViewHolder holder = adapter.createViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        adapter.bindViewHolder(holder, 0);

        // The cast fails the test if the row shows any drawable other than a plain colour.
        int colour = ((ColorDrawable) holder.imageView.getDrawable()).getColor();
        assertEquals(ContextCompat.getColor(RuntimeEnvironment.getApplication(), R.color.posterPlaceholder), colour);
        assertNotEquals(ContextCompat.getColor(RuntimeEnvironment.getApplication(), R.color.black), colour);
    }
}
