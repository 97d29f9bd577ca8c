/*
 * Lookup table from LayoutSpec.Mode ordinals to switch case numbers 1 to 3. Modes not listed stay
 * 0, and each catch skips a mode that is missing at runtime.
 */
package unnamed;

public final class LayoutModeMap {
    // Maps each layout mode to its switch case index
    public static final int[] MODE_INDEX = new int[LayoutSpec.Mode.values().length];

    static {
        try {
            MODE_INDEX[LayoutSpec.Mode.DEFAULT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            MODE_INDEX[LayoutSpec.Mode.VERTICAL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            MODE_INDEX[LayoutSpec.Mode.INVALID.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
