package unnamed;

/**
 * Single-method contract for anything that can be told to hide.
 */
public interface Hideable {
    void hide();
}
