package unnamed;

/**
 * Broadcast actions of the update manager (StatusReceiver's intent filters in the manifest name the same ones).
 */
public class CacheKeys {

    /**
     * Each action is this prefix plus a suffix, e.g. PREFIX + "UP_TO_DATE"; the manifest's filters
     * must change with it.
     */
    private static final String PREFIX = "es.talleza.updatemanager.action.";

    public static String downloadStartedAction() {
        return PREFIX + "DOWNLOAD_STARTED";
    }

    public static String downloadCompletedAction() {
        return PREFIX + "DOWNLOAD_COMPLETED";
    }

    public static String downloadFailedAction() {
        return PREFIX + "DOWNLOAD_FAILED";
    }

    public static String upToDateAction() {
        return PREFIX + "UP_TO_DATE";
    }

    public static String uninstallPackageAction() {
        return PREFIX + "UNINSTALL_PACKAGE";
    }
}
