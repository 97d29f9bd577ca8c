package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.content.FileProvider;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.firebase.auth.FirebaseUser;

import es.talleza.updatemanager.service.UpdateService;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;

import backend.Backend;
import mx.obbevo.AppLauncher;

/**
 * Drives the app's update path in one test. It starts a local backend and the home screen for a
 * signed-in user, then runs UpdateService by hand. It plays the download manager's part by copying
 * the requested APK to the request's destination and marking the request successful. Finally it
 * waits for the update dialog, checks its texts, and checks that the positive button starts a
 * package-install intent. The backend is stopped in finally whether or not an assertion fails.
 */
@RunWith(RobolectricTestRunner.class)
public class IntentFactoryTest {

    @Test
    public void newerVersionShowsTheUpdateDialogWhoseOkHandsTheInstallOver() throws Exception {
        // FileProvider keeps the folders of an earlier test's app in a static cache.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        // sCache is a private static field, so it has to be made accessible before it can be read
        // and cleared.
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        Backend backend = AppLauncher.startBackend();
        try {
            Activity home = AppLauncher.start(new FirebaseUser("google.com", "g-ana-7", "ana@example.com", "Ana", null), false);

            // The system's part: run the update check the home asked for, and fetch the APK it downloads.
            Robolectric.buildService(UpdateService.class).create().startCommand(0, 1);
            ShadowDownloadManager downloads = shadowOf((DownloadManager) home.getSystemService(Context.DOWNLOAD_SERVICE));
            // One ten-second deadline bounds both waits below, for the download request and for
            // the dialog, so a broken path fails the test instead of hanging it.
            long end = System.currentTimeMillis() + 10000;
            while (downloads.getRequestCount() == 0 && System.currentTimeMillis() < end) Thread.sleep(20);
            DownloadManager.Request request = downloads.getRequest(0);
            // The shadow request holds the URI the app asked for; reading it and writing the bytes
            // to the request's destination does the job of a real download.
            try (InputStream in = new URL(shadowOf(request).getUri().toString()).openStream()) {
                Files.copy(in, new File(shadowOf(request).getDestination().getPath()).toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
            // Marking the request successful lets the app treat the download as finished. The loop
            // below then waits for the dialog that follows.
            shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);
            // Polls until the latest dialog is a MaterialDialog that is showing, idling the main
            // looper each turn so the work posted there can run.
            while (!(ShadowDialog.getLatestDialog() instanceof MaterialDialog && ShadowDialog.getLatestDialog().isShowing())
                    && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }

            MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
            assertEquals("Nueva versión", dialog.getTitleView().getText().toString());
            assertEquals("Hay una nueva versión disponible", dialog.getContentView().getText().toString());
            assertEquals("Más tarde", dialog.getActionButton(DialogAction.NEGATIVE).getText().toString());
            // The click should start the install activity, which is read back from the activity's
            // queue of started intents.
            dialog.getActionButton(DialogAction.POSITIVE).performClick();
            Intent install = shadowOf(home).getNextStartedActivity();
            assertEquals("application/vnd.android.package-archive", install.getType());
            // Only the file name at the end of the data URI is compared; the rest of the URI is
            // not checked.
            assertTrue(install.getData().toString().endsWith("/updaterev_2.apk"));
        } finally {
            AppLauncher.stop(backend);
        }
    }
}
