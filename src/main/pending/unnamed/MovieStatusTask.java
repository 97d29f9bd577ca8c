package unnamed;

import com.talleza.utilities.Threads;

/**
 * Asks the backend whether the user has rated a movie.
 */
public class MovieStatusTask implements Runnable {
    private final MovieStatusCallback callback;
    private final String movieId;

    public MovieStatusTask(MovieStatusCallback callback, String movieId) {
        this.callback = callback;
        this.movieId = movieId;
    }

    @Override
    public void run() {
        boolean voted = "1".equals(ServerApi.getVotedMovie(movieId));
        Threads.runOnUiThread(() -> callback.onStatus(voted));
    }
}
