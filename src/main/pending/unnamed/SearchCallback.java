package unnamed;

import java.util.List;

public interface SearchCallback {
    /** The movies found, empty when none, null when the search failed. */
    void onResults(List<Movie> movies);
}
