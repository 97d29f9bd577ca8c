/*
 * Checks that TallezaUtilities.init reconciles the system's notification channels with the
 * configured map. Two channels are created beforehand under ids that init should delete. One is
 * the downloads channel under its old id, the other is the Antiguo channel. After init only
 * downloads exists, under its current id and with its configured settings.
 */
package com.talleza.utilities;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

import com.talleza.utilities.configuration.UtilitiesConfiguration;
import com.talleza.utilities.notifications.NotificationChannelCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = TallezaMultimediaApplication.class)
public class TallezaUtilitiesTest {

    @Test
    public void initCreatesTheConfiguredChannelsAndDropsTheUnregisteredOnes() {
        Context app = RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The created channel must end up with importance 2 (NotificationManager.IMPORTANCE_LOW)
        // and vibration on, as checked below.
        NotificationChannelCompat downloads = new NotificationChannelCompat("Descargas", "Download progress", 2, false, true, false);
        NotificationChannelCompat old = new NotificationChannelCompat("Antiguo", "No longer used", 3, false, false, true);
        // Leftovers that init must delete: the old channel under its current id and the downloads
        // channel under getOldId().
        manager.createNotificationChannel(new NotificationChannel(old.getId(), old.name, NotificationManager.IMPORTANCE_DEFAULT));
        manager.createNotificationChannel(new NotificationChannel(downloads.getOldId(), downloads.name, NotificationManager.IMPORTANCE_DEFAULT));
        HashMap<String, NotificationChannelCompat> channels = new HashMap<>();
        channels.put("downloads", downloads);
        channels.put("old", old);

        // Key and URL are fixed values that only satisfy the builder; the channel map is what
        // matters here.
        TallezaUtilities.init(new UtilitiesConfiguration.Builder(app).setLlldspdld("key").setLudaprp("http://127.0.0.1/roller").setPushChannels(channels).build());

        NotificationChannel created = manager.getNotificationChannel(downloads.getId());
        assertEquals("Descargas", created.getName());
        assertEquals("Download progress", created.getDescription());
        assertEquals(NotificationManager.IMPORTANCE_LOW, created.getImportance());
        assertTrue(created.shouldVibrate());
        // Both seeded ids are gone after init.
        assertNull(manager.getNotificationChannel(downloads.getOldId()));
        assertNull(manager.getNotificationChannel(old.getId()));
        // Neither configured channel is returned for the update manager in this setup.
        assertNull(TallezaUtilities.getNotificationChannelForUpdateManager());
    }
}
