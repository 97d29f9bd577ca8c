package unnamed;

import com.talleza.utilities.Threads;

/**
 * Loads a TV show and its cast from TheMovieDB.
 */
public class TvShowTask implements Runnable {
    private final TvCallback callback;
    private final String id;

    public TvShowTask(TvCallback callback, String id) {
        this.callback = callback;
        this.id = id;
    }

    @Override
    public void run() {
        TvShowResponse show = ServerApi.getTvShow(id);
        Threads.runOnUiThread(() -> callback.onTvShow(show));
    }
}
