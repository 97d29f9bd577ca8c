/*
 * Runs as a foreground service while downloads are pending, and stops itself once none remain
 * active. Each start and each task removal re-checks the fetch client's download list. On Android
 * 8 and later, every start also posts the foreground notification again. lastStartId holds the
 * newest start id, and a delayed stop uses the id seen at its check.
 */
package mx.obbevo.downloadmanager;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.talleza.utilities.Intents;
import com.talleza.utilities.Logs;
import com.talleza.utilities.TallezaUtilities;
import com.talleza.utilities.Threads;
import com.tonyodev.fetch2.Download;

import mx.obbevo.R;
import mx.obbevo.activities.DownloadManagerActivity;

import unnamed.NotificationChannels;

public class DownloadManagerService extends Service {

	private int lastStartId;

	private void startForegroundNotification2()
	{
		// Only API 26 and later get the notification and the foreground call. Tapping it opens
		// DownloadManagerActivity, and reusing notification id 9 means repeated calls replace the
		// same notification.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			Logs.verbose("DMS", "startForegroundNotification();");
			Notification.Builder builder = new Notification.Builder(this, NotificationChannels.DOWNLOADS.getId());
			builder.setContentTitle("Gestor de descargas activo");
			builder.setContentText("Notificaci\u00f3n obligatoria de Android 8 y superior");
			Intent notificationIntent = new Intent(TallezaUtilities.context, DownloadManagerActivity.class);
			builder.setContentIntent(PendingIntent.getActivity(TallezaUtilities.context,
					15, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT));
			builder.setSmallIcon(R.drawable.ic_file_download_white_24dp);

			startForeground(9, builder.build());
		}
	}

	@Override
	public void onCreate()
	{
		super.onCreate();
		startForegroundNotification2();
		// initFetch runs on every service creation; its listener check prevents a second
		// DownloadNotifier registration.
		DownloadManagerHelper.initFetch();
		Logs.info("DMS", "onCreate");
	}

	@Override
	public void onDestroy()
	{
		Logs.error("DMS", "onDestroy");
		super.onDestroy();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId)
	{
		Logs.verbose("DMS", "onStartCommand");
		startForegroundNotification2();
		// The start id must be stored before stopIfIdle reads it, so any stop that check schedules
		// matches this start.
		lastStartId = startId;
		stopIfIdle(false);
		return super.onStartCommand(intent, flags, startId);
	}

	@Override
	public void onTaskRemoved(Intent rootIntent)
	{
		Logs.warn("DMS", "onTaskRemoved");
		super.onTaskRemoved(rootIntent);
		// If downloads are still pending after the app's task is removed, stopIfIdle issues a
		// fresh start request for this service.
		stopIfIdle(true);
	}

	private void stopIfIdle(boolean onTaskRemoved)
	{
		final int stopId = lastStartId;
		// Counts downloads that are ADDED, QUEUED, DOWNLOADING or NONE; downloads in any other
		// status do not keep the service alive.
		DownloadManagerHelper.getFetch().getDownloads(listener -> {

			int totalValids = 0;
			if (listener.size() > 0)
			{
				for(Download download : listener)
				{
					switch(download.getStatus())
					{
						case ADDED:
						case QUEUED:
						case DOWNLOADING:
						case NONE:
							totalValids++;
							break;
					}
				}
			}

			Logs.verbose("DMS", "totalValids " + totalValids);

			if (totalValids > 0)
			{
				if (onTaskRemoved) {
					Intents.startService(DownloadManagerService.class);
					Logs.debug("DMS", "Intents.startService");
				}
			} else {
				try {
					// Stops after a 7000 ms delay; the stop carries the start id seen at the check,
					// so a later start meanwhile keeps the service running and re-runs this check.
					Threads.postDelayed(() -> stopSelf(stopId), 7000);
				} catch (Exception e) {
					Logs.logException(e);
				}
			}
		});
	}

	@Nullable
	@Override
	public IBinder onBind(Intent intent) {
		// Returns null, so the service cannot be bound and is driven only through start requests.
		return null;
	}
}
