// Stand-in for Fetch2's Status (part of the download engine in unnamed.FetchClient).
package unnamed;

public enum DownloadStatus {
    NONE, ADDED, QUEUED, DOWNLOADING, PAUSED, COMPLETED, FAILED, CANCELLED, REMOVED, DELETED
}
