/*
 * Checks the update manager end to end under Robolectric, using the app's application class. A
 * backend serves the update JSON files, and the manager schedules an alarm and starts
 * UpdateService. The service asks the system DownloadManager for the file, and the test then acts
 * as the download provider, copying the file or setting a status. Listener callbacks are recorded
 * as strings in events so that the order of the reports can be asserted. setUp clears the cached
 * JSON and the static RescueLib and UpdateManager instances, so each test starts as a fresh
 * process would.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.talleza.utilities.DiskCache;
import com.talleza.utilities.ExpirablePreferences;
import com.talleza.utilities.Preferences;
import com.talleza.utilities.TallezaMultimediaApplication;
import com.talleza.utilities.TallezaUtilities;

import es.talleza.rescuelib.RescueLib;
import es.talleza.updatemanager.configurations.UpdateManagerConfiguration;
import es.talleza.updatemanager.receivers.AlarmReceiver;
import es.talleza.updatemanager.receivers.BootReceiver;
import es.talleza.updatemanager.service.UpdateService;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDownloadManager;

import backend.Backend;
import backend.BaseUrlFiles;

@RunWith(RobolectricTestRunner.class)
@Config(application = TallezaMultimediaApplication.class)
public class UpdateManagerTest {

    /**
     * A new backend for each test; setUp registers the four JSON paths on it.
     */
    private Backend backend;
    /**
     * Each listener callback appends one string in call order; tests compare its size and
     * contents.
     */
    private final List<String> events = new ArrayList<>();
    private final DownloadListener listener = new DownloadListener() {
        @Override public void onDownloadStarted() { events.add("started"); }
        @Override public void onDownloadCompleted(String apkPath) { events.add("completed " + apkPath); }
        @Override public void onDownloadFailed(int reason) { events.add("failed " + reason); }
        @Override public void onUpToDate() { events.add("upToDate"); }
        @Override public void onUninstallPackage(String packageName) { events.add("uninstall " + packageName); }
    };

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        for (String json : new String[]{"version", "current", "moved", "alternate"}) {
            // One handler for each update JSON path, registered before any manager is created.
            backend.handle("/update/" + json + ".json", new BaseUrlFiles());
        }
        // Removes the cached update JSON so each test fetches the file its own manager points at.
        DiskCache.get().remove("update_manager_json");
        RescueLib.instance = null;
        // The manager is held in a static field; resetting it keeps one test's manager from
        // reaching the next.
        setInstance(null);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private UpdateManager createManager(String jsonPath) {
        // The URL preference is written first and read back through ConfigUrls, so the
        // configuration uses the same value the app would read.
        Preferences.write(ConfigUrls.UPDATE_JSON_URL_SETTING, backend.url() + jsonPath);
        UpdateManagerConfiguration configuration = new UpdateManagerConfiguration();
        // First trigger after 1 hour, repeating every 8 hours; the tests check the 8-hour interval
        // on the scheduled alarm.
        configuration.triggerAtMillis = TimeUnit.HOURS.toMillis(1);
        configuration.repeatFrequency = TimeUnit.HOURS.toMillis(8);
        configuration.jsonUrl = ConfigUrls.getUpdateJsonUrl();
        return UpdateManager.create(configuration);
    }

    /** Runs the service that the app started, as the system would. */
    private UpdateService runStartedService() {
        // Robolectric only records startService, so the test builds the service itself and
        // delivers one start command with start id 1.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertNotNull(intent);
        assertEquals(UpdateService.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildService(UpdateService.class, intent).create().startCommand(0, 1).get();
    }

    private void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Polls for up to 10 seconds, running main-looper tasks every 20 ms, then idles once more
        // so that callbacks posted by the last step have run before the final check.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(condition.getAsBoolean());
    }

    private ShadowDownloadManager downloads() {
        return shadowOf((DownloadManager) TallezaUtilities.context.getSystemService(Context.DOWNLOAD_SERVICE));
    }

    /**
     * Writes the private static field instance directly; null stands for a process where create
     * never ran.
     */
    private static void setInstance(UpdateManager manager) throws Exception {
        Field instance = UpdateManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, manager);
    }

    @Test
    public void newerVersionIsDownloadedAndHandedToTheListener() throws Exception {
        createManager("/update/version.json").check(listener);

        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) TallezaUtilities.context.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
        assertEquals(TimeUnit.HOURS.toMillis(8), alarm.getIntervalMs());
        runStartedService();

        // The system download provider's part: fetch the requested file to its destination.
        waitFor(() -> downloads().getRequestCount() == 1);
        // The request's URI and destination come from the service; after the copy, setting
        // STATUS_SUCCESSFUL is what the manager sees as a finished download.
        DownloadManager.Request request = downloads().getRequest(0);
        File destination = new File(shadowOf(request).getDestination().getPath());
        try (InputStream in = new URL(shadowOf(request).getUri().toString()).openStream()) {
            Files.copy(in, destination.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);

        waitFor(() -> events.size() == 2);
        assertEquals("started", events.get(0));
        assertEquals("completed " + destination.getAbsolutePath(), events.get(1));
        // The file at the destination must match the backend's app.apk byte for byte, and the
        // manager must accept it as valid.
        assertArrayEquals(Files.readAllBytes(new File(Backend.DATA, "update/app.apk").toPath()), Files.readAllBytes(destination.toPath()));
        assertTrue(UpdateManager.getInstance().isDownloadValid());
    }

    @Test
    public void installedVersionIsReportedUpToDate() throws Exception {
        createManager("/update/current.json").check(listener);
        runStartedService();

        waitFor(() -> events.size() == 1);
        assertEquals("upToDate", events.get(0));
        // No download is requested when the installed version is current.
        assertEquals(0, downloads().getRequestCount());
    }

    @Test
    public void failedDownloadIsReportedWithItsReason() throws Exception {
        createManager("/update/version.json").check(listener);
        runStartedService();

        waitFor(() -> downloads().getRequestCount() == 1);
        shadowOf(downloads().getRequest(0)).setStatus(DownloadManager.STATUS_FAILED);

        waitFor(() -> events.size() == 2);
        // The failure is reported with reason 0 and counts as one retry.
        assertEquals("failed 0", events.get(1));
        assertEquals(1, UpdateManager.getInstance().getRetryCount());
    }

    @Test
    public void bootAndAlarmReceiversRestoreTheManagerInAFreshProcess() throws Exception {
        createManager("/update/version.json");
        // Drops the instance, so the boot receiver starts with no manager in memory, as after a
        // reboot.
        setInstance(null);

        new BootReceiver().onReceive(TallezaUtilities.context, new Intent(Intent.ACTION_BOOT_COMPLETED));
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) TallezaUtilities.context.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
        assertEquals(TimeUnit.HOURS.toMillis(8), alarm.getIntervalMs());
        assertEquals(AlarmReceiver.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());

        // Dropped again so the alarm receiver must restore it too; the saved pending intent is
        // delivered by hand.
        setInstance(null);
        new AlarmReceiver().onReceive(TallezaUtilities.context, shadowOf(alarm.operation).getSavedIntent());
        UpdateService service = runStartedService();
        waitFor(() -> downloads().getRequestCount() == 1);
        assertEquals(backend.url() + "/update/app.apk", shadowOf(downloads().getRequest(0)).getUri().toString());
        shadowOf(downloads().getRequest(0)).setStatus(DownloadManager.STATUS_FAILED);
        // After the download fails, the service stops itself.
        waitFor(() -> shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void failedDownloadIsRetriedFromTheAlternateLink() throws Exception {
        createManager("/update/moved.json").check(listener);
        UpdateService service = runStartedService();

        waitFor(() -> downloads().getRequestCount() == 1);
        // moved.json first points at old.apk, and when that fails the service requests app.apk
        // next.
        assertEquals(backend.url() + "/update/old.apk", shadowOf(downloads().getRequest(0)).getUri().toString());
        shadowOf(downloads().getRequest(0)).setStatus(DownloadManager.STATUS_FAILED);

        waitFor(() -> downloads().getRequestCount() == 2);
        assertEquals(backend.url() + "/update/app.apk", shadowOf(downloads().getRequest(1)).getUri().toString());
        shadowOf(downloads().getRequest(1)).setStatus(DownloadManager.STATUS_FAILED);
        waitFor(() -> shadowOf(service).isStoppedBySelf());
        // Two started reports and one failed report: the first failure moves on to the alternate
        // link without reporting a failure.
        assertEquals("[started, started, failed 0]", events.toString());
    }
}
