/*
 * Builds and posts the update notification on the channel the utilities library gives for the
 * update manager, and cancels it by the same id. A tap on it starts the install intent and
 * dismisses it. launchPackage starts another installed app by its package name.
 */
package unnamed;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import com.talleza.utilities.TallezaUtilities;
import com.talleza.utilities.notifications.NotificationChannelCompat;

import es.talleza.updatemanager.R;

/**
 * The "update ready" notification, which opens the installer of the downloaded APK.
 */
public class NotificationRegistrar {

    /**
     * Serves both as the notification id and as the PendingIntent request code, so showing again
     * replaces the notification and cancel removes it.
     */
    private static final int NOTIFICATION_ID = 102;

    public static void showUpdateNotification(NotificationConfig config) {
        Context context = TallezaUtilities.context;
        NotificationChannelCompat channel = TallezaUtilities.getNotificationChannelForUpdateManager();
        // FLAG_UPDATE_CURRENT refreshes an existing PendingIntent with the current intent, and
        // FLAG_IMMUTABLE satisfies newer Android, which requires a mutability flag.
        PendingIntent install = PendingIntent.getActivity(context, NOTIFICATION_ID, IntentFactory.getInstallIntent(),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // An empty channel id is used when the library returns no channel.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channel == null ? "" : channel.getId())
                .setSmallIcon(config.smallIcon)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(context.getString(R.string.UpdateManagerNotificationUpdateReady))
                .setContentIntent(install)
                .setAutoCancel(true);
        manager().notify(NOTIFICATION_ID, builder.build());
    }

    public static void register(NotificationConfig config) {
        showUpdateNotification(config);
    }

    public static void cancelUpdateNotification(NotificationConfig config) {
        manager().cancel(NOTIFICATION_ID);
    }

    public static void launchPackage(NotificationConfig config, String packageName) {
        Context context = TallezaUtilities.context;
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        // A package with no launchable activity is silently skipped.
        if (intent == null) {
            return;
        }
        // NEW_TASK is needed to start an activity from a context that is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private static NotificationManager manager() {
        return (NotificationManager) TallezaUtilities.context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
