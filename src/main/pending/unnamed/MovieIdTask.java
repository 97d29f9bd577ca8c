package unnamed;

import com.talleza.utilities.Application;
import com.talleza.utilities.Threads;

import java.util.ArrayList;
import java.util.List;

import mx.obbevo.R;

/**
 * Loads one movie by its id.
 */
public class MovieIdTask implements Runnable {
    private final MovieIdCallback callback;
    private final int id;

    public MovieIdTask(MovieIdCallback callback, int id) {
        this.callback = callback;
        this.id = id;
    }

    @Override
    public void run() {
        try {
            ArrayList<Movie> found = new ArrayList<>();
            Movie movie = ServerApi.getMovieById(String.valueOf(id), Application.getString(R.string.lang));
            if (movie != null) found.add(movie);
            List<Movie> movies = found;
            Threads.runOnUiThread(() -> callback.onMovies(movies));
        } catch (Exception e) {
            Threads.runOnUiThread(() -> callback.onError(e.getMessage()));
        }
    }
}
