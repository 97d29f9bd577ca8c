package unnamed;

import com.google.gson.Gson;
import com.talleza.utilities.Application;
import com.talleza.utilities.Threads;

import java.util.List;

import mx.obbevo.R;

/**
 * Loads a page of the whole catalogue.
 */
public class PageRequestTask implements Runnable {
    private final MovieIdCallback callback;
    private final int page;

    public PageRequestTask(MovieIdCallback callback, int page) {
        this.callback = callback;
        this.page = page;
    }

    @Override
    public void run() {
        try {
            List<Movie> movies = new Gson().fromJson(ServerApi.getMoviesPage("", "", page, "", Application.getString(R.string.lang)), MovieResponse.class).movies;
            Threads.runOnUiThread(() -> callback.onMovies(movies));
        } catch (Exception e) {
            Threads.runOnUiThread(() -> callback.onError(e.getMessage()));
        }
    }
}
