package unnamed;

import com.google.gson.Gson;
import com.talleza.utilities.Application;
import com.talleza.utilities.Threads;

import mx.obbevo.R;

/**
 * Loads the home list.
 */
public class HomeRequestTask implements Runnable {
    private final HomeCallback callback;

    public HomeRequestTask(HomeCallback callback) {
        this.callback = callback;

    }

    @Override
    public void run() {
        try {
            MovieResponse response = new Gson().fromJson(ServerApi.getHome(Application.getString(R.string.lang)), MovieResponse.class);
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
