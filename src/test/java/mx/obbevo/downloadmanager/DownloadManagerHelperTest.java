/*
 * Robolectric tests of DownloadManagerHelper against a local backend that serves the catalogue
 * under /api/ and /live/, with the API base url preference pointed at it. enqueue builds the url
 * result, movie and link the helper takes and queues a download into a downloads folder under the
 * app's files. awaitDownload polls the helper's Fetch instance until exactly one download of the
 * url has the wanted status. One test checks a plain download. The other pauses and resumes while
 * the first connection is still held open, and checks that the file comes out whole.
 */
package mx.obbevo.downloadmanager;

import com.talleza.utilities.Preferences;
import com.talleza.utilities.TallezaUtilities;
import com.tonyodev.fetch2.Download;

import es.talleza.hardtrick.core.UrlResult;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import backend.Backend;
import backend.CatalogueHandler;
import mx.obbevo.YpApp;
import unnamed.ApiUrls;
import unnamed.DownloadStatus;
import unnamed.Movie;
import unnamed.MovieLink;
import unnamed.ServerApiTest;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

/**
 * Downloads through the app's download manager, from the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadManagerHelperTest {
    private Backend backend;

    @Before
    public void startBackend() throws Exception {
        CatalogueHandler catalogue = new CatalogueHandler();
        // One handler object serves both paths, so they share its state.
        backend = Backend.start().handle("/api/", catalogue).handle("/live/", catalogue);
        Preferences.write(ApiUrls.BASE_URL_SETTING, backend.url() + "/");
        TallezaUtilities.init(YpApp.buildConfiguration(RuntimeEnvironment.getApplication()));
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** Enqueues link 1011 of title 101 with the url, as the player's download button does. */
    public static void enqueue(String url) {
        // mkdirs creates the folder on a fresh run; its path goes into the preference that the
        // helper's download location is read from.
        File folder = new File(RuntimeEnvironment.getApplication().getFilesDir(), "downloads");
        folder.mkdirs();
        Preferences.write("EXTRA_INITIAL_DIRECTORY", folder.getPath());
        UrlResult result = new UrlResult();
        result.finalUrl = url;
        Movie movie = new Movie();
        movie.movieId = "101";
        movie.name = "El último tren";
        MovieLink link = new MovieLink();
        // The link id becomes the download's identifier and the movie id its tag, as the first
        // test asserts.
        link.id = 1011;
        link.movieId = "101";
        link.label = "HD";
        DownloadManagerHelper.enqueueDownloadRequest(result, movie, link, null, null);
    }

    /** Waits for the download of the url to reach the status, and gives it. */
    public static Download awaitDownload(String url, DownloadStatus status) throws Exception {
        List<Download> downloads = new ArrayList<>();
        // getDownloads answers through a callback, so each poll refills the list and judges what
        // the callbacks have delivered so far. Downloads of other urls are filtered out, and more
        // than one match keeps the poll going.
        ServerApiTest.await(() -> {
            DownloadManagerHelper.getFetch().getDownloads(list -> {
                downloads.clear();
                for (Download download : list) if (download.getUrl().equals(url)) downloads.add(download);
            });
            return downloads.size() == 1 && downloads.get(0).getStatus() == status;
        });
        // Once the poll succeeds, the list holds the single matching download.
        return downloads.get(0);
    }

    @Test
    public void enqueuedLinkIsDownloadedIntoItsFile() throws Exception {
        enqueue(backend.url() + "/media/tren.mp4");

        Download download = awaitDownload(backend.url() + "/media/tren.mp4", DownloadStatus.COMPLETED);
        assertEquals("101", download.getTag());
        assertEquals(1011, download.getIdentifier());
        assertEquals(100, download.getProgress());
        // The file on disk must equal the served file byte for byte.
        assertArrayEquals(Files.readAllBytes(new File(Backend.DATA, "media/tren.mp4").toPath()),
                Files.readAllBytes(new File(download.getFile()).toPath()));
    }

    @Test
    public void pauseAndResumeWhileTheConnectionOpensLeaveOneWholeFile() throws Exception {
        byte[] video = Files.readAllBytes(new File(Backend.DATA, "media/tren.mp4").toPath());
        AtomicInteger served = new AtomicInteger();
        // The first request is answered only after a second: the download is still opening its connection.
        backend.handle("/slow/", exchange -> {
            // getAndIncrement makes only the first request wait 1000 ms; later requests are
            // answered at once.
            if (served.getAndIncrement() == 0) sleep(1000);
            Backend.send(exchange, 200, "video/mp4", video);
        });
        String url = backend.url() + "/slow/tren.mp4";
        enqueue(url);
        // DOWNLOADING is reached while the first request is still held, so the pause and resume
        // hit the connection as it opens.
        int id = awaitDownload(url, DownloadStatus.DOWNLOADING).getId();

        DownloadManagerHelper.getFetch().pause(id);
        DownloadManagerHelper.getFetch().resume(id);

        Download download = awaitDownload(url, DownloadStatus.COMPLETED);
        // Two requests in all: the held one and the one made after the resume.
        ServerApiTest.await(() -> served.get() == 2);
        // A short pause lets a late write from the held first request land before the file is
        // read, so that such a write would show as a mismatch.
        Thread.sleep(300);
        assertArrayEquals(video, Files.readAllBytes(new File(download.getFile()).toPath()));
    }

    /**
     * Interruption is ignored, so the handler still sends its answer.
     */
    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException ignored) {
        }
    }
}
