package unnamed;

/**
 * An item an ItemProvider supplies.
 */
public interface ProvidedItem {
}
