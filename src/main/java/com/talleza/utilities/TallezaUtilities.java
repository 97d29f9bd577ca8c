package com.talleza.utilities;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.talleza.utilities.configuration.UtilitiesConfiguration;
import com.talleza.utilities.notifications.NotificationChannelCompat;

/**
 * Entry point of the library: keeps the application context and configuration, and registers the
 * configured notification channels.
 */
public class TallezaUtilities {
    /**
     * Null until init or TallezaMultimediaApplication.onCreate sets it; helpers that read it fail
     * before then.
     */
    public static Context context;
    public static UtilitiesConfiguration configuration;
    public static boolean debugMode;

    public static void init(UtilitiesConfiguration config) {
        configuration = config;
        // The configuration is set first, so logException can use it during the rest of init.
        init(config.getContext(), config.isDebugMode());
        // Notification channels exist only from Android O on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            for (NotificationChannelCompat channel : config.getPushChannels().values()) {
                // Channels registered under the id scheme without the "channel_" prefix are removed.
                manager.deleteNotificationChannel(channel.getOldId());
                // An unregistered channel is deleted and never created again.
                if (channel.unregister) {
                    manager.deleteNotificationChannel(channel.getId());
                    continue;
                }
                NotificationChannel platformChannel = new NotificationChannel(channel.getId(), channel.name, channel.importance);
                platformChannel.setDescription(channel.description);
                platformChannel.enableVibration(channel.vibrate);
                // For an existing id the system updates only some fields, such as name and
                // description; vibration set here applies to new channels.
                manager.createNotificationChannel(platformChannel);
            }
        }
    }

    /**
     * Light start, without configuration, for components that run before the app's own start.
     */
    public static void init(Context ctx, boolean debug) {
        // The application context, so an Activity passed in is not held for the life of the
        // process.
        context = ctx.getApplicationContext();
        debugMode = debug;
    }

    public static NotificationChannelCompat getNotificationChannelForUpdateManager() {
        if (configuration != null) {
            for (NotificationChannelCompat channel : configuration.getPushChannels().values()) {
                // The first flagged channel in the map's order wins; none flagged gives null.
                if (channel.forUpdateManager) return channel;
            }
        }
        return null;
    }
}
