package unnamed;

import android.database.Cursor;

import com.talleza.utilities.Application;
import com.talleza.utilities.Threads;

import java.util.ArrayList;

import mx.obbevo.R;

/**
 * Loads a movie with its links: from the local database when it is stored there and not asked
 * to be fetched again (recomp), else from the backend.
 */
public class DetailsLoader implements Runnable {
    private final String movieId;
    private final boolean recomp;
    private final MovieListener listener;

    public DetailsLoader(String movieId, boolean recomp, boolean checks, boolean done, MovieListener listener) {
        this.movieId = movieId;
        this.recomp = recomp;
        this.listener = listener;
    }

    @Override
    public void run() {
        Movie movie = recomp ? null : stored();
        if (movie == null) movie = ServerApi.getMovieById(movieId, Application.getString(R.string.lang));
        final Movie loaded = movie;
        Threads.runOnUiThread(() -> listener.onMovieLoaded(loaded));
    }

    private Movie stored() {
        Database db = Database.getInstance();
        Movie movie = null;
        Cursor cursor = db.query("SELECT * FROM movies WHERE id=?", new String[]{movieId});
        if (cursor.moveToFirst()) movie = Movie.fromCursor(cursor);
        cursor.close();
        if (movie == null) return null;
        movie.links = new ArrayList<>();
        Cursor links = db.query("SELECT * FROM movies_links WHERE movie_id=? ORDER BY number", new String[]{movieId});
        while (links.moveToNext()) movie.links.add(MovieLink.fromCursor(links));
        links.close();
        return movie.links.isEmpty() ? null : movie;
    }
}
