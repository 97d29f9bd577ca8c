package unnamed;

/**
 * A presenter that follows its screen's lifecycle.
 */
public interface SearchPresenter {
    /**
     * Neither call takes arguments; the screen decides when each runs.
     */
    void resume();

    void start();
}
