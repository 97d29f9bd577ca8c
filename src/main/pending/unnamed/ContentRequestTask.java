package unnamed;

import com.google.gson.Gson;
import com.talleza.utilities.Application;
import com.talleza.utilities.Threads;

import mx.obbevo.R;

/**
 * Loads the list of one api/content endpoint.
 */
public class ContentRequestTask implements Runnable {
    private final HomeCallback callback;
    private final String endpoint;

    public ContentRequestTask(HomeCallback callback, String endpoint) {
        this.callback = callback;
        this.endpoint = endpoint;
    }

    @Override
    public void run() {
        try {
            MovieResponse response = new Gson().fromJson(ServerApi.sendRequest("api", "content", endpoint, "", Application.getString(R.string.lang)), MovieResponse.class);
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
