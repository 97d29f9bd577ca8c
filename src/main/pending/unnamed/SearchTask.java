package unnamed;

import com.google.gson.Gson;
import com.talleza.utilities.Application;
import com.talleza.utilities.Threads;

import java.util.List;

import mx.obbevo.R;

/**
 * Searches the movies by a keyword.
 */
public class SearchTask implements Runnable {
    private final SearchCallback callback;
    private final String keyword;

    public SearchTask(SearchCallback callback, String keyword) {
        this.callback = callback;
        this.keyword = keyword;
    }

    @Override
    public void run() {
        List<Movie> movies;
        try {
            movies = new Gson().fromJson(ServerApi.searchMoviesByKeyword(keyword, Application.getString(R.string.lang)), MovieResponse.class).movies;
        } catch (Exception e) {
            movies = null;
        }
        final List<Movie> found = movies;
        Threads.runOnUiThread(() -> callback.onResults(found));
    }
}
