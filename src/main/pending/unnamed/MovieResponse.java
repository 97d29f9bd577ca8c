package unnamed;

import java.util.List;

/**
 * A list of movies and series as the backend answers it (home, pages, search, details).
 */
public class MovieResponse {
    public List<Movie> movies;
    public String message;
}
