package unnamed;

/**
 * Keys of the services the app calls: the backend's session signing salt, TheMovieDB's API key
 * and its image base URL. The keys are not part of the sources; a build sets them.
 */
public class ApiKeys {
    /**
     * Empty unless a build sets them.
     */
    public static String sessionSalt = "";
    public static String tmdbApiKey = "";
    /**
     * w342 selects TMDB images 342 pixels wide.
     */
    public static String imageBaseUrl = "https://image.tmdb.org/t/p/w342";
}
