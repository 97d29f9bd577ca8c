package unnamed;

import java.util.List;

/**
 * The episodes the user has marked as watched.
 */
public class ViewedSeriesResponse {
    /**
     * Null or empty when no episodes came back; check before iterating.
     */
    public List<Item> items;

    public static class Item {
        public String movieId;
        public String episode;
    }
}
