package unnamed;

/**
 * How a layout is arranged.
 */
public class LayoutSpec {
    public enum Mode {
        DEFAULT,
        VERTICAL,
        INVALID
    }
}
