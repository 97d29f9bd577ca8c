package unnamed;

/**
 * Receives a yes or no answer.
 */
public interface BooleanCallback {
    /**
     * BoolCallback has the same shape under another name.
     */
    void accept(boolean value);
}
