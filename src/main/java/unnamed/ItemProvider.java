package unnamed;

/**
 * Supplies an array of provided items.
 */
public interface ItemProvider {
    ProvidedItem[] getItems();
}
