package unnamed;

import com.google.gson.Gson;
import com.talleza.utilities.Application;
import com.talleza.utilities.Threads;

import mx.obbevo.R;

/**
 * Searches the catalogue.
 */
public class SearchRequestTask implements Runnable {
    private final HomeCallback callback;
    private final String keyword;

    public SearchRequestTask(HomeCallback callback, String keyword) {
        this.callback = callback;
        this.keyword = keyword;
    }

    @Override
    public void run() {
        try {
            MovieResponse response = new Gson().fromJson(ServerApi.searchContent(keyword, Application.getString(R.string.lang)), MovieResponse.class);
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
