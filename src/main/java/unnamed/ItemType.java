package unnamed;

/**
 * The kind of a list item.
 */
public enum ItemType {
    CATEGORY, ACTIVITY
}
