package unnamed;

/**
 * Information about one work spec.
 */
public class WorkSpecInfo {
}
