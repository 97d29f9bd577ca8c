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
        backend = Backend.start().handle("/api/", catalogue).handle("/live/", catalogue);
        Preferences.write(ApiUrls.BASE_URL_SETTING, backend.url() + "/");
        TallezaUtilities.init(YpApp.buildConfiguration(RuntimeEnvironment.getApplication()));
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void enqueuedLinkIsDownloadedIntoItsFile() throws Exception {
        File folder = new File(RuntimeEnvironment.getApplication().getFilesDir(), "downloads");
        folder.mkdirs();
        Preferences.write("EXTRA_INITIAL_DIRECTORY", folder.getPath());
        UrlResult url = new UrlResult();
        url.finalUrl = backend.url() + "/media/tren.mp4";
        Movie movie = new Movie();
        movie.movieId = "101";
        movie.name = "El último tren";
        MovieLink link = new MovieLink();
        link.id = 1011;
        link.movieId = "101";
        link.label = "HD";

        DownloadManagerHelper.enqueueDownloadRequest(url, movie, link, null, null);

        List<Download> downloads = new ArrayList<>();
        ServerApiTest.await(() -> {
            DownloadManagerHelper.getFetch().getDownloads(list -> {
                downloads.clear();
                downloads.addAll(list);
            });
            return downloads.size() == 1 && downloads.get(0).getStatus() == DownloadStatus.COMPLETED;
        });
        Download download = downloads.get(0);
        assertEquals("101", download.getTag());
        assertEquals(1011, download.getIdentifier());
        assertEquals(100, download.getProgress());
        assertArrayEquals(Files.readAllBytes(new File(Backend.DATA, "media/tren.mp4").toPath()),
                Files.readAllBytes(new File(download.getFile()).toPath()));
    }
}
