package unnamed;

import com.talleza.utilities.Application;
import com.talleza.utilities.Threads;

import mx.obbevo.R;

/**
 * Loads a movie's full record (links, related titles) from the backend.
 */
public class MovieRequestTask implements Runnable {
    private final MovieListener listener;
    private final Movie movie;

    public MovieRequestTask(MovieListener listener, Movie movie) {
        this.listener = listener;
        this.movie = movie;
    }

    @Override
    public void run() {
        Movie loaded = ServerApi.getMovieById(movie.movieId, Application.getString(R.string.lang));
        Threads.runOnUiThread(() -> listener.onMovieLoaded(loaded));
    }
}
