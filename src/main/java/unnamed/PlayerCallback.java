package unnamed;

/**
 * What VideoPlayerActivity tells the screen that plays: ready, progress (every 2 s, in ms), an
 * error (MediaPlayer's what and extra), and closed (the video ended or the user left).
 */
public interface PlayerCallback {

    void onPrepared();

    /**
     * The duration comes with every call, so no separate length query is needed.
     */
    void onProgress(int progress, int duration);

    void onError(int what, int extra);

    void onClosed();
}
