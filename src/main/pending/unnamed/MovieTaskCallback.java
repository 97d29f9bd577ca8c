package unnamed;

public interface MovieTaskCallback {
    /** The movie with its links, or null when it could not be loaded. */
    void onMovieLoaded(Movie movie);
}
