/*
 * Handles broadcasts whose extras carry an action string. A disconnect action ends the DLNA
 * session and stops the transcoding service, and a pause action toggles playback. When no
 * CastManager instance exists, the service and the notification are shut down before the action is
 * read.
 */
package es.talleza.multicast.transcoding.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.talleza.utilities.Logs;
import com.talleza.utilities.TallezaUtilities;

import es.talleza.multicast.CastManager;
import es.talleza.multicast.helpers.NotificationsHelper;
import es.talleza.multicast.transcoding.service.CastTranscodeService;

public class CastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        // Initialised first, because the TallezaUtilities.context used below comes from this call.
        TallezaUtilities.init(context, false);

        // With no live cast manager there is nothing to control, so the leftover service and
        // notification are cleared whatever the action is.
        if (CastManager.getInstance() == null) {

            CastTranscodeService.stopService(TallezaUtilities.context);

            NotificationsHelper.cancelNotification(TallezaUtilities.context);
        }

        if (bundle != null) {
            String action = bundle.getString("action");
            Log.v("CastReceiver", "action " + action);

            if ("disconnect".equals(action)) {
                Logs.error("CAST_DISCONNECT", "disconnect service");
                if (CastManager.getInstance() != null) {
                    CastManager.getInstance().disconnectFromDLNA();
                }
                // Stopping runs even when the manager is null, so disconnect always ends the
                // service.
                CastTranscodeService.stopService(TallezaUtilities.context);

            } else if ("pause".equals(action) && CastManager.getInstance() != null) {
                CastManager.getInstance().togglePause();
            }
        }
    }
}
