// Stand-in for Fetch2's FetchListener (part of the download engine in unnamed.FetchClient): called on the main thread.
package unnamed;

import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2core.DownloadBlock;

import java.util.List;

public interface FetchListener {
    void onAdded(Download download);

    void onQueued(Download download, boolean waitingOnNetwork);

    void onWaitingNetwork(Download download);

    void onStarted(Download download, List<? extends DownloadBlock> downloadBlocks, int totalBlocks);

    void onProgress(Download download, long etaInMilliSeconds, long downloadedBytesPerSecond);

    void onPaused(Download download);

    void onResumed(Download download);

    void onCompleted(Download download);

    void onError(Download download, FetchError error, Throwable throwable);

    void onRemoved(Download download);

    void onDeleted(Download download);

    /** A change with no event of its own, such as a cancel or an updated request. */
    void onStatusUpdated(Download download);

    void onBlockUpdated(Download download, DownloadBlock downloadBlock, int totalBlocks);
}
