package unnamed;

/**
 * Update manager callbacks, handed on by StatusReceiver from the UpdateService broadcasts.
 */
public interface DownloadListener {

    void onDownloadStarted();

    void onDownloadCompleted(String apkPath);

    /**
     * reason is a DownloadError or DownloadManager code; getReasonString names it.
     */
    void onDownloadFailed(int reason);

    void onUpToDate();

    void onUninstallPackage(String packageName);
}
