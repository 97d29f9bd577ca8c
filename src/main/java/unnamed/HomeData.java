package unnamed;

/**
 * The data the series home shows for its current category.
 */
public class HomeData {
}
