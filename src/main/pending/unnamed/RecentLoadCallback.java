package unnamed;

import java.util.List;

/**
 * Keeps the latest titles in the local database, so they show without a connection.
 */
public class RecentLoadCallback implements MovieIdCallback {
    @Override
    public void onMovies(List<Movie> movies) {
        MovieList.store(movies);
    }

    @Override
    public void onError(String message) {
    }
}
