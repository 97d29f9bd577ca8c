package unnamed;

/**
 * ResultTask calls it on the main thread, also on failure.
 */
public interface ResultCallback {
    /** The backend's answer, or null when the call failed. */
    void onResult(String body);
}
