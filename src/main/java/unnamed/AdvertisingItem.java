package unnamed;

/**
 * Another app promoted in the cross-app list.
 */
public class AdvertisingItem {
    /**
     * Plain fields with no defaults; a missing value stays null.
     */
    public String name;
    public String description;
    public String icon;
    public String url;
}
