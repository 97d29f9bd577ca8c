/*
 * Checks that the test application is YpApp and that initializing the utilities with its
 * configuration creates the app's channels. It also checks that the downloads channel is the one
 * handed to the update manager.
 */
package mx.obbevo;

import android.app.NotificationManager;
import android.content.Context;

import com.talleza.utilities.TallezaUtilities;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.NotificationChannels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

/**
 * The app's start configures the utilities library: YpApp is the application, its configuration
 * passes the library's checks and registers the app's notification channels.
 */
@RunWith(RobolectricTestRunner.class)
public class YpAppTest {

    @Test
    public void configurationRegistersTheAppChannels() {
        Context app = RuntimeEnvironment.getApplication();
        assertEquals(YpApp.class, app.getClass());

        TallezaUtilities.init(YpApp.buildConfiguration(app));

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Exactly 12 channels exist after init, so adding or removing a channel changes this
        // count.
        assertEquals(12, manager.getNotificationChannels().size());
        assertNotNull(manager.getNotificationChannel(NotificationChannels.series.getId()));
        // Checks for the same instance, not just an equal one.
        assertSame(NotificationChannels.downloads, TallezaUtilities.getNotificationChannelForUpdateManager());
    }
}
