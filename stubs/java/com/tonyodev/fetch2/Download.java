// Stand-in for Fetch2's Download (part of the download engine in unnamed.FetchClient): a request with its state.
package com.tonyodev.fetch2;

import unnamed.DownloadStatus;
import unnamed.FetchError;

public class Download {
    private final Request request;
    private final long created = System.currentTimeMillis();
    public volatile DownloadStatus status = DownloadStatus.NONE;
    public volatile long downloaded;
    public volatile long total = -1;
    public volatile FetchError error;
    public int attempts;
    /** The runs started, the last one being the only one that may write the file. */
    public volatile int runs;

    public Download(Request request) {
        this.request = request;
    }

    public int getId() {
        return request.getId();
    }

    public Request getRequest() {
        return request;
    }

    public String getFile() {
        return request.getFile();
    }

    public String getUrl() {
        return request.getUrl();
    }

    public String getTag() {
        return request.getTag();
    }

    public long getIdentifier() {
        return request.getIdentifier();
    }

    public DownloadStatus getStatus() {
        return status;
    }

    public long getDownloaded() {
        return downloaded;
    }

    /** The size in bytes, -1 while unknown. */
    public long getTotal() {
        return total;
    }

    /** Percent done, -1 while the size is unknown. */
    public int getProgress() {
        if (status == DownloadStatus.COMPLETED) return 100;
        // Reading more bytes than the size gives over 100 in this stub, where Fetch2 caps progress
        // at 100.
        return total > 0 ? (int) (downloaded * 100 / total) : -1;
    }

    public FetchError getError() {
        return error;
    }

    /** When the download was created, in milliseconds. */
    public long ga() {
        return created;
    }
}
