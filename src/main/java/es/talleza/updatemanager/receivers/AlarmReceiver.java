/*
 * Runs an update check each time the scheduled alarm broadcast arrives, passing a null download
 * listener.
 */
package es.talleza.updatemanager.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.DownloadListener;
import unnamed.UpdateManager;

/**
 * Checks for updates when the alarm fires
 */
public class AlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        UpdateManager.getInstance().checkForUpdates((DownloadListener) null);

    }
}
