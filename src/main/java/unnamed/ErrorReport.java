package unnamed;

/**
 * A failure to report to the backend: the item it happened on and where.
 */
public class ErrorReport {
    /**
     * Both start empty, so an unset field adds no "null" to the report text.
     */
    public String itemId = "";
    public String source = "";
}
