// Stand-in for Fetch2's Fetch: a small download engine. It downloads each request over HTTP with the configured
// Downloader into its file (resuming with a Range request where the server allows it), up to the concurrent limit at
// once, tries a failed download again up to the request's retry count, and tells its listeners and callbacks on the
// main thread. Downloads are kept while the process runs.
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2.Request;
import com.tonyodev.fetch2core.Func;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FetchClient {

    public static class Provider {
        private static FetchSettings settings;
        private static FetchClient instance;

        public static synchronized FetchClient getInstanceOrNull() {
            return instance;
        }

        public static synchronized FetchClient getInstance() {
            if (instance == null) instance = new FetchClient(settings);
            return instance;
        }

        public static synchronized void setDefaultConfiguration(FetchSettings fetchSettings) {
            settings = fetchSettings;
        }
    }

    private final FetchSettings settings;
    private final ExecutorService executor;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<Integer, Download> downloads = new LinkedHashMap<>();
    private final Set<FetchListener> listeners = Collections.synchronizedSet(new LinkedHashSet<>());

    private FetchClient(FetchSettings settings) {
        this.settings = settings;
        executor = Executors.newFixedThreadPool(Math.max(1, settings.concurrentLimit));
    }

    public Set<FetchListener> getListeners() {
        return listeners;
    }

    public void addListener(FetchListener listener) {
        listeners.add(listener);
    }

    public void getDownloads(Func<List<Download>> callback) {
        List<Download> list;
        synchronized (this) {
            list = new ArrayList<>(downloads.values());
        }
        mainHandler.post(() -> callback.call(list));
    }

    /** Adds the request, or updates the download that has its id, and starts it when the request asks so. */
    public void enqueue(Request request, Func<Request> onSuccess, Func<FetchError> onError) {
        Download download;
        synchronized (this) {
            Download existing = downloads.get(request.getId());
            download = new Download(request);
            if (existing != null) {
                download.status = existing.status;
                download.downloaded = existing.downloaded;
                download.total = existing.total;
            }
            downloads.put(request.getId(), download);
        }
        if (download.status == DownloadStatus.NONE) {
            download.status = DownloadStatus.ADDED;
            notify(listener -> listener.onAdded(download));
            if (request.getDownloadOnEnqueue() && settings.autoStart) queue(download);
        }
        // Only onSuccess is ever called: onError is ignored in this stub, while Fetch2 hands
        // enqueue failures to it.
        if (onSuccess != null) mainHandler.post(() -> onSuccess.call(request));
    }

    /** Puts a new request in place of a download's, keeping its state; the download may get a new id. */
    public void updateRequest(int id, Request request, boolean notify, Func<Download> onSuccess, Func<FetchError> onError) {
        Download download;
        synchronized (this) {
            Download old = downloads.remove(id);
            if (old == null) {
                if (onError != null) mainHandler.post(() -> onError.call(FetchError.DOWNLOAD_NOT_FOUND));
                return;
            }
            download = new Download(request);
            download.status = old.status;
            download.downloaded = old.downloaded;
            download.total = old.total;
            downloads.put(request.getId(), download);
        }
        if (notify) notify(listener -> listener.onStatusUpdated(download));
        if (onSuccess != null) mainHandler.post(() -> onSuccess.call(download));
    }

    public void pause(int id) {
        Download download = find(id);
        if (download == null || (download.status != DownloadStatus.DOWNLOADING && download.status != DownloadStatus.QUEUED)) return;
        download.status = DownloadStatus.PAUSED;
        notify(listener -> listener.onPaused(download));
    }

    public void resume(int id) {
        Download download = find(id);
        if (download == null || download.status != DownloadStatus.PAUSED) return;
        notify(listener -> listener.onResumed(download));
        queue(download);
    }

    /** Starts again a download that failed, was cancelled or was never started. */
    public void retry(int id) {
        Download download = find(id);
        if (download == null) return;
        switch (download.status) {
            case ADDED:
            case FAILED:
            case CANCELLED:
                download.attempts = 0;
                queue(download);
                break;
            default:
                break;
        }
    }

    public void cancel(int id) {
        Download download = find(id);
        if (download == null || download.status == DownloadStatus.COMPLETED) return;
        download.status = DownloadStatus.CANCELLED;
        // Listeners get onStatusUpdated for a cancel in this stub, while Fetch2 calls onCancelled.
        notify(listener -> listener.onStatusUpdated(download));
    }

    /** Forgets the download and deletes its file. */
    public void delete(int id) {
        Download download;
        synchronized (this) {
            download = downloads.remove(id);
        }
        if (download == null) return;
        download.status = DownloadStatus.DELETED;
        new File(download.getFile()).delete();
        notify(listener -> listener.onDeleted(download));
    }

    private synchronized Download find(int id) {
        return downloads.get(id);
    }

    private void queue(Download download) {
        boolean waiting = settings.networkPolicy == NetworkPolicy.WIFI_ONLY && !onWifi();
        download.status = DownloadStatus.QUEUED;
        notify(listener -> listener.onQueued(download, waiting));
        // A download waiting for Wi-Fi stays QUEUED in this stub, because nothing here starts it
        // when Wi-Fi connects; Fetch2 starts such downloads once the allowed network is available.
        if (waiting) {
            notify(listener -> listener.onWaitingNetwork(download));
            return;
        }
        executor.execute(() -> run(download));
    }

    private boolean onWifi() {
        ConnectivityManager manager = (ConnectivityManager) settings.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    private void run(Download download) {
        if (download.status != DownloadStatus.QUEUED || find(download.getId()) != download) return;
        download.status = DownloadStatus.DOWNLOADING;
        int run = ++download.runs;
        notify(listener -> listener.onStarted(download, Collections.emptyList(), 1));
        File file = new File(download.getFile());
        long offset = file.length() == download.downloaded ? download.downloaded : 0;
        try {
            Downloader.Response response = settings.downloader.open(download.getRequest(), offset);
            // A pause while the connection opened, then a resume, started another run: this one gives way to it.
            if (!isRunning(download, run)) {
                response.body.close();
                return;
            }
            if (response.code >= 400) {
                response.body.close();
                fail(download, FetchError.REQUEST_NOT_SUCCESSFUL, new IOException("HTTP " + response.code));
                return;
            }
            if (response.code != 206) offset = 0;
            download.downloaded = offset;
            download.total = response.contentLength < 0 ? -1 : offset + response.contentLength;
            File parent = file.getAbsoluteFile().getParentFile();
            if (parent != null) parent.mkdirs();
            long start = System.currentTimeMillis();
            long lastReport = start;
            try (InputStream in = response.body; OutputStream out = new FileOutputStream(file, offset > 0)) {
                byte[] buffer = new byte[8192];
                int read;
                while (isRunning(download, run) && (read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    download.downloaded += read;
                    long now = System.currentTimeMillis();
                    if (now - lastReport >= settings.progressInterval) {
                        lastReport = now;
                        long speed = (download.downloaded - offset) * 1000 / Math.max(1, now - start);
                        long eta = download.total > 0 && speed > 0 ? (download.total - download.downloaded) * 1000 / speed : -1;
                        notify(listener -> listener.onProgress(download, eta, speed));
                    }
                }
            }
            if (!isRunning(download, run)) return;
            download.total = download.downloaded;
            download.status = DownloadStatus.COMPLETED;
            notify(listener -> listener.onCompleted(download));
        } catch (IOException e) {
            if (isRunning(download, run)) fail(download, FetchError.CONNECTION_FAILED, e);
        }
    }

    /** Whether the download is still downloading in this run, the last one started. */
    private static boolean isRunning(Download download, int run) {
        return download.status == DownloadStatus.DOWNLOADING && download.runs == run;
    }

    private void fail(Download download, FetchError error, Throwable throwable) {
        if (download.attempts++ < download.getRequest().getAutoRetryMaxAttempts() && error == FetchError.CONNECTION_FAILED) {
            download.status = DownloadStatus.QUEUED;
            mainHandler.postDelayed(() -> executor.execute(() -> run(download)), 2000);
            return;
        }
        download.error = error;
        download.status = DownloadStatus.FAILED;
        notify(listener -> listener.onError(download, error, throwable));
    }

    private interface Event {
        void send(FetchListener listener);
    }

    private void notify(Event event) {
        List<FetchListener> targets;
        synchronized (listeners) {
            targets = new ArrayList<>(listeners);
        }
        mainHandler.post(() -> {
            for (FetchListener listener : targets) event.send(listener);
        });
    }
}
