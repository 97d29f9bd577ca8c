package unnamed;

/**
 * Marks the callbacks that receive information records.
 */
public interface BaseInfo {
}
