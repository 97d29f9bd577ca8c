package unnamed;

import java.util.List;

/**
 * Keeps the home's titles in the local database, so they show without a connection.
 */
public class HomeLoadCallback implements MovieIdCallback {
    @Override
    public void onMovies(List<Movie> movies) {
        MovieList.store(movies);
    }

    @Override
    public void onError(String message) {
    }
}
