package unnamed;

import java.util.List;

public interface MovieIdCallback {
    void onMovies(List<Movie> movies);

    void onError(String message);
}
