/*
 * Fetches the home list in the app's language on the thread that runs it. deliver then parses the
 * answer, stores the titles and hands them out on the UI thread.
 */
package unnamed;

import com.google.gson.Gson;
import com.talleza.utilities.Application;
import com.talleza.utilities.Threads;

import java.util.concurrent.Callable;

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
        deliver(callback, () -> ServerApi.getHome(Application.getString(R.string.lang)));
    }

    /** Parses a list answer, keeps its titles and hands them to the callback on the UI thread. */
    static void deliver(HomeCallback callback, Callable<String> request) {
        try {
            MovieResponse response = new Gson().fromJson(request.call(), MovieResponse.class);
            MovieList.store(response.movies);
            Threads.runOnUiThread(() -> {
                // The backend's message, when there is one, reaches the callback before any of the
                // items.
                if (response.message != null) callback.onMessage(response.message);
                for (Movie movie : response.movies) callback.onMediaItem(movie);
            });
        } catch (Exception e) {
            // Network, parse and store failures all arrive here as the exception's message, which
            // may be null.
            Threads.runOnUiThread(() -> callback.onError(e.getMessage()));
        }
    }
}
