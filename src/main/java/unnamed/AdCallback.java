package unnamed;

/**
 * Told when the ad a click opened is closed.
 */
public interface AdCallback {
    /**
     * The caller continues its flow here once the ad is done.
     */
    void onAdClosed();
}
