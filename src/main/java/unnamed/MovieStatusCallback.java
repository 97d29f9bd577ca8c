package unnamed;

/**
 * Called on the UI thread by MovieStatusTask, once per run.
 */
public interface MovieStatusCallback {
    /** Whether the user has already rated the movie. */
    void onStatus(boolean voted);
}
