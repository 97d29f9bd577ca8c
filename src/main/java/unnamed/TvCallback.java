package unnamed;

/**
 * TvShowTask posts this call to the UI thread.
 */
public interface TvCallback {
    /** The show from TheMovieDB, or null. */
    void onTvShow(TvShowResponse show);
}
