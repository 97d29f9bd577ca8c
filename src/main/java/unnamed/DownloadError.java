/*
 * Gives names to the failure reasons of the update download, for logs and reports. It adds two
 * codes of its own to the reasons that DownloadManager reports, and getReasonString turns any
 * reason into readable text.
 */
package unnamed;

import android.app.DownloadManager;

/**
 * Failure reasons of the update download: the DownloadManager ones, plus the update manager's own.
 */
public enum DownloadError {
    ERROR_MANY_RETRIES(2000),
    ERROR_EXCEPTION(2001);

    private final int reason;

    DownloadError(int reason) {
        this.reason = reason;
    }

    public int getReason() {
        return reason;
    }

    /**
     * The enum's own codes are checked first, so 2000 gives "ERROR_MANY_RETRIES". After that come
     * DownloadManager's named error constants.
     */
    public static String getReasonString(int reason) {
        for (DownloadError error : values()) {
            if (error.reason == reason) return error.name();
        }
        switch (reason) {
            case DownloadManager.ERROR_CANNOT_RESUME: return "ERROR_CANNOT_RESUME";
            case DownloadManager.ERROR_DEVICE_NOT_FOUND: return "ERROR_DEVICE_NOT_FOUND";
            case DownloadManager.ERROR_FILE_ALREADY_EXISTS: return "ERROR_FILE_ALREADY_EXISTS";
            case DownloadManager.ERROR_FILE_ERROR: return "ERROR_FILE_ERROR";
            case DownloadManager.ERROR_HTTP_DATA_ERROR: return "ERROR_HTTP_DATA_ERROR";
            case DownloadManager.ERROR_INSUFFICIENT_SPACE: return "ERROR_INSUFFICIENT_SPACE";
            case DownloadManager.ERROR_TOO_MANY_REDIRECTS: return "ERROR_TOO_MANY_REDIRECTS";
            case DownloadManager.ERROR_UNHANDLED_HTTP_CODE: return "ERROR_UNHANDLED_HTTP_CODE";
            // Any other value from 400 to 599 is taken as an HTTP status, so 404 gives "HTTP_404".
            // Everything else, such as 0 or 700, gives "ERROR_UNKNOWN".
            default: return reason >= 400 && reason < 600 ? "HTTP_" + reason : "ERROR_UNKNOWN";
        }
    }
}
