/*
 * Tests UtilitiesConfiguration.Builder together with TallezaUtilities.init. A complete
 * configuration starts the library and exposes the application, the debug flag and the update
 * channel. build() rejects an application of the wrong class and an empty channel map. builder()
 * fills every setter with fixed values so each test varies only the part it checks.
 */
package com.talleza.utilities.configuration;

import android.app.Application;

import com.talleza.utilities.TallezaMultimediaApplication;
import com.talleza.utilities.TallezaUtilities;
import com.talleza.utilities.notifications.NotificationChannelCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

@RunWith(RobolectricTestRunner.class)
@Config(application = TallezaMultimediaApplication.class)
public class UtilitiesConfigurationTest {

    private static UtilitiesConfiguration.Builder builder(Application app, HashMap<String, NotificationChannelCompat> channels) {
        return new UtilitiesConfiguration.Builder(app).setLlldspdld("key").setLudaprp("http://127.0.0.1/roller").setPushChannels(channels).setDebugMode(true);
    }

    private static HashMap<String, NotificationChannelCompat> oneChannel() {
        HashMap<String, NotificationChannelCompat> channels = new HashMap<>();
        // A fresh map on each call, so the comparison in the first test relies on getId()
        // following from the constructor arguments rather than object identity.
        channels.put("updates", new NotificationChannelCompat("Actualizaciones", "App updates", 3, true, false, false));
        return channels;
    }

    @Test
    public void buildAndInitStartTheLibrary() {
        Application app = RuntimeEnvironment.getApplication();
        TallezaUtilities.init(builder(app, oneChannel()).build());

        // init must keep the very Application passed to the builder.
        assertSame(app, TallezaUtilities.context);
        assertTrue(TallezaUtilities.debugMode);
        // The single configured channel is the one handed to the update manager.
        assertEquals(oneChannel().get("updates").getId(), TallezaUtilities.getNotificationChannelForUpdateManager().getId());
    }

    @Test
    @Config(application = Application.class)
    public void refusesAPlainApplication() {
        try {
            builder(RuntimeEnvironment.getApplication(), oneChannel()).build();
            fail();
        } catch (RuntimeException expected) {
            // The failure is a RuntimeException whose message names TallezaMultimediaApplication.
            assertTrue(expected.getMessage().contains("TallezaMultimediaApplication"));
        }
    }

    @Test
    public void refusesAConfigurationWithoutChannels() {
        try {
            // An empty map fails inside build() with a NullPointerException whose message mentions
            // NotificationChannelCompat.
            builder(RuntimeEnvironment.getApplication(), new HashMap<>()).build();
            fail();
        } catch (NullPointerException expected) {
            assertTrue(expected.getMessage().contains("NotificationChannelCompat"));
        }
    }
}
