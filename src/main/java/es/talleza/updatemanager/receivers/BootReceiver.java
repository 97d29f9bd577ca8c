package es.talleza.updatemanager.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.UpdateManager;

/**
 * Esto se ejecutará cuando terminé de arrancar el teléfono
 */
public class BootReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        // Alarms do not survive a reboot, so the periodic check is scheduled again here.
        UpdateManager.getInstance().scheduleUpdates();

    }
}
