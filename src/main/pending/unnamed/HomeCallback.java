package unnamed;

/**
 * Receives a list of movies one by one (home, category, search), or the backend's message, or
 * the error, on the UI thread.
 */
public interface HomeCallback {
    void onError(String message);

    void onMessage(String message);

    void onMediaItem(Movie mediaItem);
}
