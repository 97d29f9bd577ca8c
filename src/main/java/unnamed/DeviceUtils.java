package unnamed;

import es.talleza.player.VideoWebPlayerActivity;

public class DeviceUtils {

    /**
     * The full-sensor orientation is left out on the HTC models that VideoWebPlayerActivity lists.
     */
    public static boolean supportsFullSensor() {
        // This reads the player's flag as it stands; nothing is computed here.
        return VideoWebPlayerActivity.IS_NOT_BLOCKED_MODEL;
    }
}
