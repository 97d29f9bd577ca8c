package unnamed;

import java.util.ArrayList;

/**
 * Callbacks of the home lists. The movies home and the series home answer them under their own
 * names: a caller uses the first name of each pair, which hands on to the second.
 */
public interface CategoryClickListener {
    default void onCategorySelected(int position) {
    }

    /**
     * Because of this hand-off, an implementer overrides only onMoviesLoaded and callers of either
     * name reach it.
     */
    default void onHomeMoviesLoaded(boolean haveLiveEvent) {
        onMoviesLoaded(haveLiveEvent);
    }

    default void onMoviesLoaded(boolean haveLiveEvent) {
    }

    default void onMoviesLoaded(ArrayList<Movie> movies) {
        onListUpdated(movies);
    }

    default void onListUpdated(ArrayList<Movie> movies) {
    }
}
