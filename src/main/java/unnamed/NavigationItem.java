package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * One entry of the drawer: its title and the key of the section it opens.
 */
public class NavigationItem {
    /**
     * The title is what the drawer shows. The key identifies the section to open.
     */
    public final String title;
    public final String key;

    public NavigationItem(String title, String key) {
        this.title = title;
        this.key = key;
    }

    /** The home's sections: the news, the most viewed and the most requested (titles with no links yet). */
    public static List<NavigationItem> createList(String news, String mostViewed, String mostRequested) {
        List<NavigationItem> items = new ArrayList<>();
        // The list order sets the drawer positions: news is 0, most viewed is 1, most requested is
        // 2.
        items.add(new NavigationItem(news, "news"));
        items.add(new NavigationItem(mostViewed, "most_viewed"));
        items.add(new NavigationItem(mostRequested, "movies_with_no_links"));
        return items;
    }
}
