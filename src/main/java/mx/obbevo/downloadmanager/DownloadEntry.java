/*
 * Pairs a Download with a display title and optional byte counts; the fields are public and each
 * getter just returns its field, so callers may read or write either way.
 */
package mx.obbevo.downloadmanager;

import com.tonyodev.fetch2.Download;

public class DownloadEntry
{
    public Download getDownload() {
        return download;
    }

    public long getTotalBytes() {
        return totalBytes;
    }

    public long getBytesDownloaded() {
        return bytesDownloaded;
    }

    public String getTitle() {
        return title;
    }

    public Download download;
    public String title;
    public long bytesDownloaded;
    public long totalBytes;

    /**
     * Leaves bytesDownloaded and totalBytes at 0, so an entry built this way carries no progress
     * figures until they are assigned.
     */
    public DownloadEntry(Download download, String title) {
        this.download = download;
        this.title = title;
    }

    public DownloadEntry(Download download, String title, long bytesDownloaded, long totalBytes) {
        this.download = download;
        this.title = title;
        this.bytesDownloaded = bytesDownloaded;
        this.totalBytes = totalBytes;
    }
}
