/*
 * Posts one notification under a fixed id, so each showNotification call replaces the previous one
 * and cancelNotification removes it. Its two buttons are broadcast PendingIntents to CastReceiver,
 * told apart by an "action" extra of "pause" or "disconnect".
 */
package es.talleza.multicast.helpers;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;

import com.talleza.utilities.Strings;

import es.talleza.multicast.transcoding.receiver.CastReceiver;
import es.talleza.player.R;

/**
 * The notification of the media playing on a remote screen, with its pause and disconnect actions
 * handled by CastReceiver.
 */
public class NotificationsHelper {
    public static final String CHANNEL_NAME = "Controles Pantalla Remota";
    public static final int NOTIFICATION_ID = 801;

    /**
     * Same id scheme as the channel the cast service's own notification uses.
     */
    public static String getChannelId(Context context) {
        // The id is a hash of a fixed string, so every call yields the same channel id.
        String channelId = Strings.md5("channel_" + CHANNEL_NAME);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // Creating a channel that already exists with the same values does nothing, so this
            // can run before every notification.
            manager.createNotificationChannel(new NotificationChannel(channelId, CHANNEL_NAME, NotificationManager.IMPORTANCE_LOW));
        }
        return channelId;
    }

    private static PendingIntent getAction(Context context, String action, int requestCode) {
        Intent intent = new Intent(context, CastReceiver.class).putExtra("action", action);
        // FLAG_IMMUTABLE exists only from API level M, hence the check.
        int flags = PendingIntent.FLAG_UPDATE_CURRENT | (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0);
        // Intents that differ only in extras count as equal, so the distinct request codes (1 for
        // pause, 2 for disconnect) keep two separate PendingIntents. With one shared code,
        // FLAG_UPDATE_CURRENT would make both buttons carry the last extra.
        return PendingIntent.getBroadcast(context, requestCode, intent, flags);
    }

    public static void showNotification(Context context, String title, String subtitle, String iconUrl, boolean paused) {
        // While playing, the notification is ongoing and cannot be swiped away; once paused it
        // can. When paused the first button reads "Reanudar" but still sends the same "pause"
        // action.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, getChannelId(context))
                .setSmallIcon(R.drawable.ic_stats_transcoding_service)
                .setContentTitle(title)
                .setContentText(subtitle)
                .setOngoing(!paused)
                .setOnlyAlertOnce(true)
                .addAction(R.drawable.ic_stats_transcoding_service, paused ? "Reanudar" : "Pausar", getAction(context, "pause", 1))
                .addAction(R.drawable.ic_stats_transcoding_service, "Desconectar", getAction(context, "disconnect", 2));
        NotificationManagerCompat.from(context).notify(NOTIFICATION_ID, builder.build());
    }

    public static void cancelNotification(Context context) {
        NotificationManagerCompat.from(context).cancel(NOTIFICATION_ID);
    }
}
