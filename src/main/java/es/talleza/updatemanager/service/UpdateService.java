/*
 * Runs as a service that decides whether a newer APK should be downloaded and, if so, drives the
 * download through the system DownloadManager. Each start works on a background thread. It loads
 * the version JSON (online when connected, otherwise cached) and compares its number with the
 * installed version code. Then it reports a ready download, starts a new one, reports being up to
 * date, or stops. The download is polled until it ends, and each outcome is sent as an implicit
 * broadcast that StatusReceiver turns into listener calls. The download id kept in expirable
 * preferences marks a download in progress and is cleared when polling ends or the task is
 * removed.
 */
package es.talleza.updatemanager.service;

import android.app.AlarmManager;
import android.app.DownloadManager;
import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.talleza.utilities.Application;
import com.talleza.utilities.Connection;
import com.talleza.utilities.ExpirablePreferences;
import com.talleza.utilities.Intents;
import com.talleza.utilities.Logs;
import com.talleza.utilities.TallezaUtilities;
import com.talleza.utilities.Threads;

import es.talleza.updatemanager.R;
import es.talleza.updatemanager.model.Version;

import java.io.File;

import unnamed.CacheKeys;
import unnamed.DownloadError;
import unnamed.JsonRequester;
import unnamed.ReportCallback;
import unnamed.UpdateManager;

/**
 * It will validate if a new higher version is available and will manage downloads with downloadManager api
 */
public class UpdateService extends Service {

    /**
     * This is set only once downloadApk runs, so the check in onStartCommand can tell whether this
     * instance started the stored download.
     */
    public DownloadManager downloadManager = null;
    /**
     * Preference key of the stored DownloadManager id. It is copied from the manager at each start
     * and reused by onTaskRemoved.
     */
    public String downloadIdKey = null;
    /**
     * Assigned on the worker thread in onStartCommand. log() reads it, so it must be set before
     * any logging.
     */
    public UpdateManager updateManager = null;

    public UpdateService() {
    }

    /**
     * Starts the download procedure
     *
     * @param context    context
     * @param apkUrl     url of apk
     */
    public static void startDownload(final UpdateService context, final String apkUrl, final String alternate_url, final int version) {
        // Lets code outside the service run the private download routine on a given instance. The
        // routine blocks the calling thread until polling ends.
        context.downloadApk(apkUrl, alternate_url, version);
    }

    /**
     * Sends a failure broadcast with the given reason
     *
     * @param context context
     * @param status  status of download manager
     * @param reason  number of reason
     */
    public static void broadcastFailure(final UpdateService context, final String status, final int reason, final String exception) {
        // Lets code outside the service send the failure broadcast for a given instance, which
        // also stops that service.
        context.sendFailureBroadcast(status, reason, exception);
    }

    private void startForegroundNotification() {
        // Notification channels exist only from Android O, so only there is a foreground
        // notification posted on the update manager's channel. Earlier versions run without one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                Notification.Builder builder = new Notification.Builder(this, TallezaUtilities.getNotificationChannelForUpdateManager().getId());
                builder.setSmallIcon(R.drawable.ic_stat_updatemanager_update);
                builder.setContentTitle(getString(R.string.app_name));
                builder.setContentText(getString(R.string.UpdateManagerNotificationFindUpdate));
                startForeground(101, builder.build());
            } catch (Exception ex) {
                ex.printStackTrace();
                Logs.logException(ex);
            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Logs.info("UpdateManager", "service oncreate");
        // This is called from both onCreate and onStartCommand, so each start posts the
        // notification again under the same id.
        startForegroundNotification();
    }

    @Override
    public void onDestroy() {
        Logs.error("UpdateManager", "onDestroy");
        super.onDestroy();
    }

    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        startForegroundNotification();
        // The network request, JSON parsing and download polling all block, so the whole check
        // runs off the main thread.
        Threads.run(() -> {
            updateManager = UpdateManager.getInstance();
            // Without a configuration or JSON URL there is nothing to fetch, so the service asks
            // to stop.
            if (updateManager.getConfiguration() == null || updateManager.getConfiguration().jsonUrl == null) {
                stopSelf();
            }

            downloadIdKey = updateManager.getDownloadIdKey();
            int currentVersion = Application.getVersionCode();
            // This variable holds connectivity here, then is reused below for whether a usable
            // version was found.
            boolean haveOfflineVersion = Connection.isConnected();
            Version version;
            if (haveOfflineVersion) {
                Logs.info("UpdateManager", "getUpdateJsonOnline");
                version = Version.getUpdateJsonOnline();
            } else {
                version = Version.getUpdateJsonOffline(true);
                Logs.warn("UpdateManager", "getUpdateJsonOffline");
            }
            // A version counts only if it parsed and has a popup title. For example, a cached JSON
            // without popup_title leads to "Nada que hacer" and a stop.
            haveOfflineVersion = version != null && !TextUtils.isEmpty(version.popupTitle);
            // A valid earlier download skips a new download and goes straight to the completed
            // broadcast.
            if (haveOfflineVersion && updateManager.isDownloadValid()) {
                // Enviamos broadcast para indicar que ya tenemos lista para actualizar una nueva versión
                Intents.sendImplicitBroadcast(new Intent(CacheKeys.downloadCompletedAction()));
                log("haveOfflineVersion && valid downloaded");
                stopSelf();
            } else if (haveOfflineVersion && !updateManager.isDownloadValid()) {
                log("Comprobamos si tenemos que descargar");
                // A stored id of 0, the default, means no download is known to be running. Any
                // other value means one was started and not yet cleared.
                long downloadId = ExpirablePreferences.read(downloadIdKey, 0L);
                log("DownloadManager id " + downloadId);
                if (downloadId == 0L) {
                    log("Versión disponible " + version.version + ", versión instalada " + currentVersion);
                    // A download starts only when the remote number is strictly greater than the
                    // installed version code, such as remote 42 against installed 41. An equal or
                    // lower number counts as up to date.
                    if ((version.version > currentVersion) && Connection.isConnected()) {
                        log("Lanzamos la descarga " + version.apkUrl + ". Intentos: " + updateManager.getRetryCount());
                        // Each downloadApk call increments the count. So a count of 7 still
                        // downloads, while 8 resets the download state and reports the failure
                        // instead.
                        if (updateManager.getRetryCount() > 7) {
                            // Demasiados intentos de descarga fallidos
                            updateManager.resetDownloadState();
                            // The report goes to the alternate URL, not to the primary APK URL.
                            reportDownloadStatus(version.version, version.alternate_apk, "downloadStatus", DownloadError.ERROR_MANY_RETRIES.getReason(), "STATUS_FAILED: ERROR_MANY_RETRIES");
                        } else {
                            downloadApk(version.apkUrl, version.alternate_apk, version.version);
                        }
                    } else {
                        Intents.sendImplicitBroadcast(new Intent(CacheKeys.upToDateAction()));

                        // An up-to-date result also sends the uninstall broadcast when the JSON
                        // names a package that is still installed. Otherwise the download state is
                        // reset.
                        if (!TextUtils.isEmpty(version.packageToUninstall) && com.talleza.utilities.System.isPackageInstalled(version.packageToUninstall)) {
                            Intents.sendImplicitBroadcast(new Intent(CacheKeys.uninstallPackageAction()));
                        } else {
                            updateManager.resetDownloadState();
                        }
                        stopSelf();
                    }
                } else if (downloadManager == null) {
                    // El id guardado no corresponde a una descarga de este servicio
                    stopSelf();
                }
            } else {
                log("Nada que hacer");
                stopSelf();
            }
        });

        // With START_NOT_STICKY the system does not recreate the service after killing it. The
        // restart comes from the alarm set in onTaskRemoved.
        return Service.START_NOT_STICKY;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        Logs.verbose("UpdateManager", "onTaskRemoved");
        try {
            // Clearing the stored id means the restarted service will not treat the interrupted
            // download as still running.
            ExpirablePreferences.write(downloadIdKey, 0L);
            Intent intentService = new Intent(getBaseContext(), UpdateService.class);
            intentService.setPackage(getPackageName());
            // Programamos el servicio para que empiece de nuevo si no se completo
            PendingIntent pendingIntentAlarm = PendingIntent.getService(getBaseContext(), 1, intentService, PendingIntent.FLAG_ONE_SHOT);
            AlarmManager alarmService = (AlarmManager) getBaseContext().getSystemService(ALARM_SERVICE);
            // Restarts the service 5000 ms after removal, measured on the elapsed-realtime clock,
            // waking the device if needed.
            alarmService.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + 5000, pendingIntentAlarm);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onTaskRemoved(rootIntent);
        stopSelf();
    }

    private void log(String message) {
        // The prefix lets these lines be told apart in the manager's log.
        updateManager.log("UpdateManager: " + message);
    }

    private void reportDownloadStatus(int version, String apkUrl, String action, int reason, String what) {
        JsonRequester requester = new JsonRequester();
        // Requests the given URL and passes this service, the version, action, reason and
        // description to a ReportCallback for the outcome.
        requester.request(apkUrl, new ReportCallback(this, version, action, reason, what));
    }

    public File getDownloadDirectory() {
        return getApplicationContext().getExternalCacheDir();
    }

    private void downloadApk(String apkUrl, String alternate_apk, final int version) {
        String preferencesKey = null;
        try {
            log("start download manager. Retry: " + updateManager.getRetryCount());
            // The count rises before enqueueing, so an attempt that fails while building or
            // enqueuing the request still counts toward the limit.
            updateManager.incrementRetryCount();
            preferencesKey = updateManager.getDownloadIdKey();
            downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);

            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(apkUrl));
            request.setTitle("Update download");
            request.addRequestHeader("User-Agent", "Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/71.0.3578.98 Safari/537.36");
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN);
            request.setVisibleInDownloadsUi(false);
            request.allowScanningByMediaScanner();

            // The file name includes the version code; for example, version 42 downloads to
            // updaterev_42.apk.
            File file = new File(getDownloadDirectory(), "updaterev_" + version + ".apk");
            final String downloadAbsolutePath = file.getAbsolutePath();
            log("DownloadManager downloadAbsolutePath " + Uri.fromFile(file).toString());
            // Removes any leftover file of the same name before the new download writes to that
            // path.
            file.delete();

            request.setDestinationUri(Uri.fromFile(file));

            final long downloadId = downloadManager.enqueue(request);
            log("DownloadManager downloadId " + downloadId);
            // A non-zero stored id makes later starts skip enqueueing a second download while this
            // one runs.
            ExpirablePreferences.write(preferencesKey, downloadId);
            Intents.sendImplicitBroadcast(new Intent(CacheKeys.downloadStartedAction()));
            boolean isDownloading = true;
            DownloadManager.Query query = null;
            // Polls the download's row every 1500 ms until it succeeds, fails or a query throws.
            // Pending and paused states simply loop again.
            while (isDownloading) {
                try {
                    query = new DownloadManager.Query();
                    query.setFilterById(downloadId);
                    Cursor c = downloadManager.query(query);
                    // If the row no longer exists, the cursor is empty and reading it throws. The
                    // handler below treats that case by stopping the service.
                    c.moveToFirst();
                    int status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
                    switch (status) {
                        case DownloadManager.STATUS_RUNNING:
                            log("DOWNLOADING. Id: " + downloadId);
                            break;
                        case DownloadManager.STATUS_SUCCESSFUL:
                            log("DOWNLOAD SUCCESSFUL. Id: " + downloadId);
                            // The saved absolute path is stored under the manager's APK path key
                            // for later install steps.
                            ExpirablePreferences.write(updateManager.getApkPathKey(), downloadAbsolutePath);
                            isDownloading = false;
                            Intents.sendImplicitBroadcast(new Intent(CacheKeys.downloadCompletedAction()));
                            stopSelf();
                            break;
                        case DownloadManager.STATUS_FAILED:
                            int reason = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_REASON));
                            log("DOWNLOAD FAILED. Id: " + downloadId + ". Reason: " + DownloadError.getReasonString(reason) + " (" + reason + ")");
                            // With an alternate URL the failure goes to reportDownloadStatus.
                            // Otherwise it is sent as the failure broadcast.
                            if (!TextUtils.isEmpty(alternate_apk)) {
                                reportDownloadStatus(version, alternate_apk, "downloadStatus", reason, "STATUS_FAILED: " + DownloadError.getReasonString(reason));
                            } else {
                                sendFailureBroadcast("downloadStatus", reason, "STATUS_FAILED: " + DownloadError.getReasonString(reason));
                            }
                            isDownloading = false;
                            break;
                    }
                    c.close();
                    Thread.sleep(1500);
                } catch (Exception ex) {
                    // A message containing "Index 0 requested" comes from the empty cursor and
                    // only stops the service. Any other exception is reported like a failed
                    // download.
                    if (!ex.getMessage().contains("Index 0 requested")) {
                        if (!TextUtils.isEmpty(alternate_apk)) {
                            reportDownloadStatus(version, alternate_apk, "downloadException", DownloadError.ERROR_EXCEPTION.getReason(), "Exception: " + ex.getMessage());
                        } else {
                            sendFailureBroadcast("downloadException", DownloadError.ERROR_EXCEPTION.getReason(), "Exception: " + ex.getMessage());
                        }
                    } else {
                        stopSelf();
                    }
                    ex.printStackTrace();
                    isDownloading = false;
                    log("Error 1");
                }
            }
            // Reached however polling ends, so the stored id is cleared for the next check.
            ExpirablePreferences.write(preferencesKey, 0L);
        } catch (Exception ex) {
            if (!TextUtils.isEmpty(alternate_apk)) {
                reportDownloadStatus(version, alternate_apk, "downloadException", DownloadError.ERROR_EXCEPTION.getReason(), "Exception: " + ex.getMessage());
            } else {
                sendFailureBroadcast("downloadException", DownloadError.ERROR_EXCEPTION.getReason(), "Exception: " + ex.getMessage());
            }
        }

    }

    private void sendFailureBroadcast(String notification, int reason, String what) {

        Intent intent = new Intent(CacheKeys.downloadFailedAction());
        // StatusReceiver reads this "reason" extra and passes it to onDownloadFailed.
        intent.putExtra("reason", reason);
        Intents.sendImplicitBroadcast(intent);
        // Sending a failure also ends the service.
        stopSelf();
    }
}
