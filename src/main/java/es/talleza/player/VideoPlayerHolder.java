package es.talleza.player;

/**
 * Holds the player screen for the runnables that act on it later.
 */
public class VideoPlayerHolder {
    /**
     * Final, so a holder always refers to the screen it was created with.
     */
    public final VideoPlayerActivity activity;

    public VideoPlayerHolder(VideoPlayerActivity activity) {
        this.activity = activity;
    }
}
