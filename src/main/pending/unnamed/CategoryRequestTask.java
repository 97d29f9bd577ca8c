package unnamed;

import com.google.gson.Gson;
import com.talleza.utilities.Application;
import com.talleza.utilities.Threads;

import mx.obbevo.R;

/**
 * Loads the first page of a category.
 */
public class CategoryRequestTask implements Runnable {
    private final HomeCallback callback;
    private final String category;

    public CategoryRequestTask(HomeCallback callback, String category) {
        this.callback = callback;
        this.category = category;
    }

    @Override
    public void run() {
        try {
            MovieResponse response = new Gson().fromJson(ServerApi.getMoviesPage(category, category, 1, "", Application.getString(R.string.lang)), MovieResponse.class);
            MovieList.store(response.movies);
            Threads.runOnUiThread(() -> {
                if (response.message != null) callback.onMessage(response.message);
                for (Movie movie : response.movies) callback.onMediaItem(movie);
            });
        } catch (Exception e) {
            Threads.runOnUiThread(() -> callback.onError(e.getMessage()));
        }
    }
}
