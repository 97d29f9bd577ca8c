/*
 * Tests StatusReceiver with a finished download already in place. setUp copies the backend's
 * sample APK into the external cache and stores its path under the manager's APK key. A
 * download-completed broadcast with no listener and no screen must then post exactly one
 * notification and start no activity. A package-added broadcast for the app must remove that
 * notification, delete the file and empty the stored path.
 */
package es.talleza.updatemanager.receivers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.content.FileProvider;

import com.talleza.utilities.DiskCache;
import com.talleza.utilities.ExpirablePreferences;
import com.talleza.utilities.Intents;
import com.talleza.utilities.TallezaMultimediaApplication;

import es.talleza.updatemanager.configurations.UpdateManagerConfiguration;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNotificationManager;

import backend.Backend;
import unnamed.CacheKeys;
import unnamed.UpdateManager;

@RunWith(RobolectricTestRunner.class)
@Config(application = TallezaMultimediaApplication.class)
public class StatusReceiverTest {

    private Application app;
    private File apk;
    private UpdateManager manager;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // FileProvider keeps the folders of the first test's app in a static cache.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        manager = UpdateManager.create(new UpdateManagerConfiguration());
        // The manager is created for its cache and preference keys and stopped before any test
        // step.
        manager.stop();
        // Removes any dialog state an earlier test left under the manager's key.
        DiskCache.get().remove(manager.getDialogCacheKey());
        // A finished download of the new version.
        apk = new File(app.getExternalCacheDir(), "updaterev_2.apk");
        Files.copy(new File(Backend.DATA, "update/app.apk").toPath(), apk.toPath());
        // The receiver finds the APK through this stored path.
        ExpirablePreferences.write(manager.getApkPathKey(), apk.getAbsolutePath());
    }

    private ShadowNotificationManager notifications() {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
    }

    @Test
    public void completedDownloadWithoutListenerOrScreenShowsTheNotification() {
        // The implicit broadcast reaches the receiver only after the main looper runs.
        Intents.sendImplicitBroadcast(new Intent(CacheKeys.downloadCompletedAction()));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, notifications().size());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void installedDownloadedPackageClearsNotificationAndApk() {
        Intents.sendImplicitBroadcast(new Intent(CacheKeys.downloadCompletedAction()));
        shadowOf(Looper.getMainLooper()).idle();

        // The receiver is called directly with the app's own package in the data URI.
        new StatusReceiver().onReceive(app, new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:mx.obbevo")));

        assertEquals(0, notifications().size());
        assertFalse(apk.exists());
        // After the install the stored path reads as an empty string.
        assertEquals("", manager.getApkPath());
    }
}
