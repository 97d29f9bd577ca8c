/*
 * Turns download lifecycle callbacks from the fetch library into Android notifications and
 * EventBus posts. Most callbacks call refreshNotification, which leads to showNotification.
 * showNotification looks up the Movie for the download on a background thread, first in the local
 * database and then from the server, and caches it in movies. On the first update for a key it
 * builds one NotificationCompat.Builder, loading a large icon with Glide, and keeps it in
 * builders; updateNotificationBuilder then fills in status, progress and a pause/resume action and
 * posts or cancels the notification. Every id it posts is recorded in notificationIds so cancelAll
 * can clear them.
 */
package mx.obbevo.downloadmanager;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;

import com.talleza.utilities.Application;
import com.talleza.utilities.Files;
import com.talleza.utilities.Intents;
import com.talleza.utilities.Logs;
import com.talleza.utilities.TallezaUtilities;
import com.talleza.utilities.Preferences;
import com.talleza.utilities.Strings;
import com.talleza.utilities.Threads;
import com.tonyodev.fetch2.Download;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.tonyodev.fetch2core.DownloadBlock;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import de.greenrobot.event.EventBus;

import mx.obbevo.R;
import mx.obbevo.activities.DownloadManagerActivity;

import unnamed.DeviceInfo;
import unnamed.ErrorReport;
import unnamed.FetchError;
import unnamed.FetchListener;
import unnamed.Movie;
import unnamed.MovieLink;
import unnamed.NotificationChannels;
import unnamed.DownloadStatus;
import unnamed.ApiKeys;
import unnamed.ServerApi;
import unnamed.Database;

public class DownloadNotifier implements FetchListener {
    public static DownloadNotifier instance;
    /**
     * Keyed by movieKey. A key mapped to null means a lookup is already running, and
     * showNotification drops updates for that key until the lookup stores a Movie.
     */
    public HashMap<String, Movie> movies = new HashMap<>();
    /**
     * One builder per movie key, reused on every update so later updates change the same
     * notification instead of creating a new one.
     */
    public HashMap<String, NotificationCompat.Builder> builders = new HashMap<>();
    public NotificationManagerCompat notificationManager;
    /**
     * When false, showNotification returns at once, so no notification is posted, updated or
     * cancelled.
     */
    public boolean notificationsEnabled;
    /**
     * Concurrent set, because ids are added from background threads. Ids are added on each notify
     * and never removed, even after a cancel.
     */
    private final Set<Integer> notificationIds = Collections.newSetFromMap(new ConcurrentHashMap<Integer, Boolean>());

    public DownloadNotifier() {
        notificationManager = NotificationManagerCompat.from(TallezaUtilities.context);
    }

    public static DownloadNotifier getInstance() {
        if (instance == null) {
            instance = new DownloadNotifier();
        }

        // Re-read on every call, so a changed setting takes effect for the next update without
        // recreating the instance.
        instance.notificationsEnabled = Preferences.readSharedPreference("download_manager_enable_notifications", true);

        return instance;
    }

    /**
     * An ETA of -1 and a speed of 0 suppress both extra lines: the ETA is shown only when it is
     * above -1, and the speed only when it is above 0.
     */
    private void refreshNotification(Download download) {
        showNotification(download, -1, 0);
    }

    /**
     * Cancels every notification id that has been posted, which is the id taken from
     * download.ga().
     */
    public void cancelAll() {
        for (Integer notificationId : notificationIds) {
            notificationManager.cancel(notificationId);
        }
    }

    @Override
    public void onCompleted(@NonNull Download download) {
        // Passes the finished file to the media scanner so the media store picks it up.
        MediaScannerConnection.scanFile(TallezaUtilities.context,
                new String[]{download.getFile()}, null, null);
        refreshNotification(download);
        Intents.startService(DownloadManagerService.class);
        // Listeners for one download subscribe to the string "UpdateDownload_<id>". DownloadEntry
        // carries the download together with the name of the callback that fired.
        EventBus.getDefault().post("UpdateDownload_" + download.getId());
        EventBus.getDefault().post(new DownloadEntry(download, "onCompleted"));

    }

    @Override
    public void onWaitingNetwork(@NonNull Download download) {
        refreshNotification(download);
        EventBus.getDefault().post(new DownloadEntry(download, "onWaitingNetwork"));
    }

    @Override
    public void onStatusUpdated(@NonNull Download download) {
        refreshNotification(download);
        EventBus.getDefault().post("UpdateDownload_" + download.getId());
    }

    @Override
    public void onResumed(@NonNull Download download) {
        refreshNotification(download);
        EventBus.getDefault().post("UpdateDownload_" + download.getId());
        EventBus.getDefault().post(new DownloadEntry(download, "onResumed"));
    }

    @Override
    public void onDeleted(@NonNull Download download) {
        refreshNotification(download);
        EventBus.getDefault().post("UpdateDownload_" + download.getId());
        EventBus.getDefault().post(new DownloadEntry(download, "onDeleted"));
    }

    @Override
    public void onPaused(@NonNull Download download) {
        refreshNotification(download);
        EventBus.getDefault().post("UpdateDownload_" + download.getId());
        EventBus.getDefault().post(new DownloadEntry(download, "onPaused"));
    }

    /**
     * For example, tag "42" with id 7 gives "movie_42_7". Each identifier under the same tag gets
     * its own builder and cached Movie.
     */
    private String movieKey(String tag, long id) {
        return "movie_" + tag + "_" + id;
    }

    /**
     * The returned label is also sent as the "action" extra to
     * DownloadManagerStatusControlService. An empty label means no action button is added.
     */
    private String actionLabel(DownloadStatus status) {
        switch (status) {
            case DOWNLOADING:
                return "Pausar";
            case PAUSED:
                return "Reanudar";
            default:
                return "";
        }
    }

    private void updateNotificationBuilder(NotificationCompat.Builder builder, Movie movie, Download download, long etaInMilliSeconds, long downloadedBytesPerSecond) {
        try {
            // NONE, ADDED and QUEUED count as pending. A pending notification is ongoing and shows
            // an indeterminate progress bar.
            boolean isPendingStatus = download.getStatus() == DownloadStatus.NONE || download.getStatus() == DownloadStatus.ADDED || download.getStatus() == DownloadStatus.QUEUED;

            builder.setOngoing(download.getStatus() == DownloadStatus.DOWNLOADING || isPendingStatus);
            builder.setWhen(download.ga());
            // A maximum of 100 makes the bar a percentage, matching download.getProgress().
            builder.setProgress(100, download.getProgress(), isPendingStatus);

            builder.setContentTitle(movie.name);
            builder.setPriority(NotificationCompat.PRIORITY_LOW);

            builder.setCategory(NotificationCompat.CATEGORY_PROGRESS);
            builder.setGroup("download_manager");
            builder.setOnlyAlertOnce(true);
            // Hashing the file path gives each download a stable sort position inside the
            // "download_manager" group.
            builder.setSortKey(Strings.md5(download.getFile()));

            builder.setWhen(download.ga());

            String text = statusText(download.getStatus()) + "\n" + movie.extraName;

            // A negative progress is shown as 0 percent. The total size is appended only when it
            // is known, meaning not -1.
            String progressInfo = TallezaUtilities.context.getString(R.string.percent_progress, download.getProgress() > -1 ? download.getProgress() : 0);

            if (download.getTotal() > -1) {
                progressInfo += " de " + Files.humanReadableByteCount(download.getTotal(), true);
            }

            String eta = "";
            String speed = "";

            if (etaInMilliSeconds > -1 && download.getStatus() == DownloadStatus.DOWNLOADING) {
                eta = DownloadUtils.formatEta(etaInMilliSeconds);
            }

            if (downloadedBytesPerSecond > 0) {
                speed = " - " + DownloadUtils.formatSpeed(downloadedBytesPerSecond);
            }

            // Progress and speed share one line, and the ETA gets its own line. The ETA is shown
            // only while DOWNLOADING.
            if (download.getProgress() > -1) {
                text += "\n" + progressInfo + speed;
            }

            if (!Strings.isNull(eta)) {
                text += "\n" + eta;
            }

            builder.setStyle(new NotificationCompat.BigTextStyle().bigText(text));
            // Narrowed to int for the notification id. The same id must be reached here on every
            // update for a download, or stale notifications would remain.
            int notificationId = (int) download.ga();

            // Only completed notifications may be bridged to other devices; all other states stay
            // local.
            builder.setLocalOnly(download.getStatus() != DownloadStatus.COMPLETED);

            String actionLabel = actionLabel(download.getStatus());

            // The builder is reused across updates, so the old action is cleared first. Otherwise
            // buttons would accumulate and stay after the status changes.
            builder.mActions.clear();

            if(!Strings.isNull(actionLabel)){
                Intent actionIntent = new Intent(TallezaUtilities.context, DownloadManagerStatusControlService.class);
                actionIntent.putExtra("action", actionLabel);
                actionIntent.putExtra("download_id", download.getId());
                // A request code taken from the current time makes each PendingIntent distinct.
                // This keeps the extras of an older action from being reused.
                PendingIntent pendingActionIntent = PendingIntent.getService(TallezaUtilities.context, (int) System.currentTimeMillis(), actionIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                // A pause icon is shown while downloading, and a play icon while paused.
                builder.addAction(new NotificationCompat.Action(download.getStatus() == DownloadStatus.DOWNLOADING ? R.drawable.ic_notif_pause : R.drawable.ic_notif_play, actionLabel, pendingActionIntent));
            }

            // Removed, deleted and cancelled downloads cancel their notification instead of
            // posting one, and their id is not recorded.
            if (
                    download.getStatus() == DownloadStatus.REMOVED
                            || download.getStatus() == DownloadStatus.DELETED
                            || download.getStatus() == DownloadStatus.CANCELLED
            ) {
                notificationManager.cancel(notificationId);
            } else {
                Notification notification = builder.build();
                notificationIds.add(notificationId);
                notificationManager.notify(notificationId, notification);
            }
        } catch (Exception e) {
            // Errors are swallowed here, so a failing update never propagates out of a fetch
            // callback.
            e.printStackTrace();
        }
    }

    private String statusText(DownloadStatus status) {
        switch (status) {
            case PAUSED:
                return Application.getString(R.string.download_paused);
            case DOWNLOADING:
                return Application.getString(R.string.downloading_text);
            case COMPLETED:
                return Application.getString(R.string.download_ok_notification);
            case FAILED:
                return Application.getString(R.string.download_ko_notification);
            default:
                // The default branch covers the pending and other states. The wording depends on
                // whether downloads over mobile data are allowed.
                return Preferences.readSharedPreference("download_manager_enable_mobile_network", true) ? Application.getString(R.string.waiting) : Application.getString(R.string.waiting_for_wifi);
        }
    }

    private void showNotification(Download download, long etaInMilliSeconds, long downloadedBytesPerSecond) {
        if(!notificationsEnabled){
            return;
        }

        String movieKey = movieKey(download.getTag(), download.getIdentifier());

        // There are three cases. If the key is absent, the movie lookup starts. If it is present
        // but null, a lookup is running and this update is dropped. If it holds a Movie, the
        // builder is created or updated.
        if (movies.containsKey(movieKey)) {
            Movie movie = movies.get(movieKey);

            if (movie == null) {
                return;
            }

            if (!builders.containsKey(movieKey)) {
                // The first builder is made off the calling thread because the Glide
                // submit().get() call below blocks until the image is loaded.
                Threads.run(() -> {
                    try {
                        NotificationCompat.Builder builder = new NotificationCompat.Builder(TallezaUtilities.context, NotificationChannels.downloads.getId());

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            builder.setSmallIcon(R.drawable.ic_file_download_white_24dp);
                        } else {
                            builder.setSmallIcon(R.drawable.downloading_icon);
                        }

                        try {
                            // The picture is requested at 150x150. Any failure, including
                            // OutOfMemoryError, leaves the notification without a large icon but
                            // still builds it.
                            Bitmap notificationIcon = Glide.with(TallezaUtilities.context).asBitmap().apply(
                                    new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
                            ).load(ApiKeys.imageBaseUrl + movie.picture).submit(150, 150).get();
                            builder.setLargeIcon(notificationIcon);
                        } catch (Exception e) {
                            e.printStackTrace();
                        } catch (OutOfMemoryError e) {
                            e.printStackTrace();
                        }

                        builder.setLocalOnly(true);

                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
                            // A vibration pattern of a single zero entry means no vibration.
                            builder.setVibrate(new long[]{0L});
                        }

                        Intent intent = new Intent(TallezaUtilities.context, DownloadManagerActivity.class);
                        // The fixed request code 15 makes every download notification share one
                        // PendingIntent that opens DownloadManagerActivity.
                        PendingIntent pendingIntent = PendingIntent.getActivity(TallezaUtilities.context, 15, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                        builder.setContentIntent(pendingIntent);

                        // The builder is stored before the first update so that later calls take
                        // the else branch and reuse it.
                        builders.put(movieKey, builder);
                        updateNotificationBuilder(builder, movie, download, etaInMilliSeconds, downloadedBytesPerSecond);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
            } else {
                updateNotificationBuilder(builders.get(movieKey), movie, download, etaInMilliSeconds, downloadedBytesPerSecond);
            }
        } else {
            // Placeholder entry so the movie is only looked up once while the lookup runs
            movies.put(movieKey, null);

            Threads.run(()->{
                // If any step fails, or the cursor is null, the null placeholder stays in place,
                // so every later update for this key is dropped.
                try{
                    Database db;
                    db = Database.getInstance();

                    // The download tag is used as the movie id and escaped before it is placed
                    // into the query.
                    Cursor cursor = db.rawQuery("SELECT * FROM movies WHERE id = " + DatabaseUtils.sqlEscapeString(String.valueOf(download.getTag())) + " ORDER BY id DESC", null);

                    if (cursor != null) {
                        Movie movie;

                        // The local row is used when one exists; otherwise the movie is fetched
                        // from the server in the app language.
                        if (cursor.getCount() > 0) {
                            cursor.moveToNext();
                            movie = Movie.fromCursor(cursor);
                        }else{
                            movie = ServerApi.getMovieById(download.getTag(), Application.getString(R.string.lang));
                        }

                        cursor.close();

                        Cursor c2 = db.rawQuery("SELECT * FROM movies_links WHERE id = " + download.getIdentifier() + " AND movie_id=" + Database.quote(movie.movieId) + " ORDER BY id DESC", null);

                        if (c2 != null) {
                            if (c2.getCount() > 0) {
                                // extraName is overwritten for each link row, so the last row read
                                // wins. The rows are ordered by descending id, so that is the
                                // lowest id.
                                while (c2.moveToNext()) {
                                    MovieLink link = MovieLink.fromCursor(c2);
                                    movie.extraName = link.label + "  " + link.details;
                                }
                            }

                            c2.close();
                        }

                        // The placeholder is replaced before the recursive call, so the recursion
                        // takes the cached-movie branch and does not loop.
                        movies.put(movieKey, movie);
                        showNotification(download, etaInMilliSeconds, downloadedBytesPerSecond);
                    }
                }catch (Exception ignored){
                }

            });
        }
    }

    @Override
    public void onRemoved(@NonNull Download download) {
        refreshNotification(download);
        EventBus.getDefault().post("UpdateDownload_" + download.getId());
    }

    @Override
    public void onAdded(@NonNull Download download) {
        // Added downloads only post events; their notification first appears on a later callback.
        EventBus.getDefault().post("UpdateDownload_" + download.getId());
        EventBus.getDefault().post(new DownloadEntry(download, "onAdded"));
    }

    @Override
    public void onQueued(@NonNull Download download, boolean waitingOnNetwork) {
        refreshNotification(download);
        EventBus.getDefault().post("UpdateDownload_" + download.getId());
        EventBus.getDefault().post(new DownloadEntry(download, "onQueued"));
    }

    @Override
    public void onError(@NonNull Download download, @NonNull FetchError error, @Nullable Throwable throwable) {
        refreshNotification(download);
        Intents.startService(DownloadManagerService.class);
        EventBus.getDefault().post("UpdateDownload_" + download.getId());
        EventBus.getDefault().post(new DownloadEntry(download, "onError"));
        // The throwable may be null. The report carries the request identifier and a fixed source
        // label.
        Logs.logException(throwable);
        ErrorReport error2 = new ErrorReport();
        error2.itemId = String.valueOf(download.getRequest().getIdentifier());
        error2.source = "Download Manager";
        DeviceInfo.report(error2);
    }

    @Override
    public void onStarted(@NonNull Download download, @NonNull List<? extends DownloadBlock> downloadBlocks, int totalBlocks) {
        refreshNotification(download);
        EventBus.getDefault().post(new DownloadEntry(download, "onStarted"));
    }

    @Override
    public void onProgress(@NonNull Download download, long etaInMilliSeconds, long downloadedBytesPerSecond) {
        // This is the only callback that passes real ETA and speed values into the notification
        // text.
        showNotification(download, etaInMilliSeconds, downloadedBytesPerSecond);
        // This entry also carries the downloaded and total byte counts.
        EventBus.getDefault().post(new DownloadEntry(download, "onProgress", download.getDownloaded(), download.getTotal()));
    }

    @Override
    public void onBlockUpdated(@NonNull Download download, @NonNull DownloadBlock downloadBlock, int totalBlocks) {
    }
}
