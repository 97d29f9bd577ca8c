package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Usage counts of the link servers, sent to the backend as JSON.
 */
public class ServerStatsData {
    /**
     * Starts empty, so it is never null unless reassigned.
     */
    public List<Item> items = new ArrayList<>();

    public static class Item {
        public String server;
        public int total;

        public Item(String server, int total) {
            this.server = server;
            this.total = total;
        }
    }
}
