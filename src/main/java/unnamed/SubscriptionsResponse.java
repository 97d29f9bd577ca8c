package unnamed;

import java.util.List;

/**
 * The movies whose new links (or HD links) the user asked to be told about.
 */
public class SubscriptionsResponse {
    /**
     * Left null unless something fills it, so readers must check before iterating.
     */
    public List<String> movieIds;
}
