package unnamed;

import com.talleza.utilities.Threads;

/**
 * Loads a movie's full record from the backend in the given language.
 */
public class MovieLoadThread extends Thread {
    private final String id;
    private final String lang;
    private final MovieTaskCallback listener;

    public MovieLoadThread(String id, String lang, MovieTaskCallback listener) {
        this.id = id;
        this.lang = lang;
        this.listener = listener;
    }

    @Override
    public void run() {
        Movie movie = ServerApi.getMovieById(id, lang);
        Threads.runOnUiThread(() -> listener.onMovieLoaded(movie));
    }
}
