package mx.obbevo.activities;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.ActionBar;
import android.widget.ListView;

import com.talleza.utilities.TallezaUtilities;
import com.tonyodev.fetch2.Download;

import es.talleza.player.VideoPlayerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import backend.Backend;
import mx.obbevo.AppLauncher;
import mx.obbevo.R;
import mx.obbevo.YpApp;
import unnamed.Database;
import unnamed.DownloadStatus;

import static mx.obbevo.activities.MovieActivityTest.waitFor;
import static mx.obbevo.downloadmanager.DownloadManagerHelperTest.awaitDownload;
import static mx.obbevo.downloadmanager.DownloadManagerHelperTest.enqueue;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The downloads screen: a completed download plays its file; the screen has its title and back.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadManagerActivityTest {
    private Backend backend;

    @Before
    public void start() throws Exception {
        backend = AppLauncher.startBackend();
        TallezaUtilities.init(YpApp.buildConfiguration(RuntimeEnvironment.getApplication()));
        // The database is initialized before any download is enqueued.
        Database.getInstance().initialize();
    }

    @After
    public void stop() {
        AppLauncher.stop(backend);
    }

    @Test
    public void aCompletedDownloadPlaysItsFile() throws Exception {
        enqueue(backend.url() + "/media/tren.mp4");
        // Blocks until the engine reports the download as COMPLETED.
        Download download = awaitDownload(backend.url() + "/media/tren.mp4", DownloadStatus.COMPLETED);
        DownloadManagerActivity activity = Robolectric.buildActivity(DownloadManagerActivity.class).setup().get();
        // The list fills asynchronously, so the test polls until this download's row appears.
        waitFor(() -> row(activity, download) >= 0);

        assertEquals(activity.getString(R.string.download_manager_title), activity.getSupportActionBar().getTitle());
        assertTrue((activity.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);

        ((ListView) activity.findViewById(R.id.download_list)).performItemClick(null, row(activity, download), 0);
        Intent player = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoViewActivity.class.getName(), player.getComponent().getClassName());
        VideoViewActivity video = Robolectric.buildActivity(VideoViewActivity.class, player).setup().get();
        assertFalse(video.isFinishing());
        // The player receives the file URI of the downloaded file, not the backend URL.
        assertEquals(Uri.fromFile(new File(download.getFile())).toString(), ((VideoPlayerActivity) video).url);

        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }

    /** The row of the download (the engine keeps the downloads of earlier tests too), -1 while not listed. */
    private static int row(DownloadManagerActivity activity, Download download) {
        // A linear search by download id that returns the first matching row.
        for (int i = 0; i < activity.adapter.getCount(); i++) {
            if (activity.adapter.getItem(i).downloadItem.download.getId() == download.getId()) return i;
        }
        return -1;
    }
}
