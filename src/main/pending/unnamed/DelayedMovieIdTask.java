package unnamed;

import com.google.gson.Gson;
import com.talleza.utilities.Application;
import com.talleza.utilities.Threads;

import java.util.List;

import mx.obbevo.R;

/**
 * Loads the latest titles after a delay in milliseconds.
 */
public class DelayedMovieIdTask implements Runnable {
    private final MovieIdCallback callback;
    private final int delay;

    public DelayedMovieIdTask(MovieIdCallback callback, int delay) {
        this.callback = callback;
        this.delay = delay;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(delay);
            List<Movie> movies = new Gson().fromJson(ServerApi.getMoviesPage("", "", 1, "recent", Application.getString(R.string.lang)), MovieResponse.class).movies;
            Threads.runOnUiThread(() -> callback.onMovies(movies));
        } catch (Exception e) {
            Threads.runOnUiThread(() -> callback.onError(e.getMessage()));
        }
    }
}
