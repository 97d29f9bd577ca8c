/*
 * Exercises BackupManager's asynchronous backup into a zip and restore from it. Listener callbacks
 * append to a shared event list and assert that they run on the main looper. awaitEvents polls by
 * sleeping and draining that looper until enough events arrive. One test round-trips a nested
 * folder, the other points both operations at a folder that does not exist.
 */
package com.talleza.utilities.backupmanager;

import android.os.Looper;

import com.talleza.utilities.TallezaMultimediaApplication;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = TallezaMultimediaApplication.class)
public class BackupManagerTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final List<String> events = new ArrayList<>();

    private final BackupListener backupListener = new BackupListener() {
        @Override
        public void onBackupCompleted() { record("backup ok"); }

        @Override
        public void onBackupFailed(Exception e) { record("backup failed"); }
    };

    private final BackupRestoreListener restoreListener = new BackupRestoreListener() {
        @Override
        public void onRestoreCompleted() { record("restore ok"); }

        @Override
        public void onRestoreFailed(Exception e) { record("restore failed"); }
    };

    private void record(String event) {
        // Fails the test if a listener is called on any thread other than the main looper's.
        assertTrue("callback on the UI thread", Looper.myLooper() == Looper.getMainLooper());
        events.add(event);
    }

    private void awaitEvents(int count) throws InterruptedException {
        // Polls at most 200 times at 25 ms, about five seconds, idling the paused main looper each
        // round so posted callbacks run; it returns silently on timeout and leaves the shortfall
        // to the caller's assertions.
        for (int i = 0; i < 200 && events.size() < count; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void backsUpAFolderAndRestoresIt() throws Exception {
        File data = folder.newFolder("data");
        // A subfolder makes sure nested paths survive the round trip.
        new File(data, "sub").mkdirs();
        Files.write(new File(data, "a.txt").toPath(), "first".getBytes(StandardCharsets.UTF_8));
        Files.write(new File(data, "sub/b.txt").toPath(), "second".getBytes(StandardCharsets.UTF_8));
        File backups = folder.newFolder("backups");

        // The zip must exist before restore reads it, hence the wait for the first event in
        // between.
        BackupManager.create(data, backups, "backup.zip", backupListener);
        awaitEvents(1);
        File restored = folder.newFolder("restored");
        BackupManager.restore(new File(backups, "backup.zip"), restored, restoreListener);
        awaitEvents(2);

        // Exact list comparison: a failure callback, a duplicate or a wrong order breaks it.
        assertEquals(List.of("backup ok", "restore ok"), events);
        assertEquals("first", new String(Files.readAllBytes(new File(restored, "a.txt").toPath()), StandardCharsets.UTF_8));
        assertEquals("second", new String(Files.readAllBytes(new File(restored, "sub/b.txt").toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void aMissingFolderReportsTheError() throws Exception {
        // Never created, so both the backup target directory and the zip to restore are absent.
        File missing = new File(folder.getRoot(), "missing");

        BackupManager.create(folder.newFolder("data"), missing, "backup.zip", backupListener);
        BackupManager.restore(new File(missing, "backup.zip"), folder.getRoot(), restoreListener);
        awaitEvents(2);

        // contains, not order, because both operations start before the wait and their callbacks
        // may arrive either way round.
        assertTrue(events.contains("backup failed"));
        assertTrue(events.contains("restore failed"));
    }
}
