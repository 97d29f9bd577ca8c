/*
 * Checks, under Robolectric, that a refused sign-in leaves the app on SplashActivity and shows a
 * dialog naming the backend's error code. It starts a backend through AppLauncher and launches the
 * app for a Google FirebaseUser.
 */
package unnamed;

import static org.junit.Assert.assertTrue;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.firebase.auth.FirebaseUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;
import mx.obbevo.AppLauncher;
import mx.obbevo.activities.SplashActivity;

@RunWith(RobolectricTestRunner.class)
public class UserTaskTest {

    @Test
    public void refusedSignInNamesTheBackendsReason() throws Exception {
        Backend backend = AppLauncher.startBackend();
        try {
            assertTrue(AppLauncher.start(new FirebaseUser("google.com", "g-nadie-1", "nadie@example.com", "Nadie", null), false) instanceof SplashActivity);

            MaterialDialog error = (MaterialDialog) ShadowDialog.getLatestDialog();
            // The backend's code, unknown_account, is expected in parentheses within the dialog's
            // text.
            assertTrue(error.getContentView().getText().toString().contains("(unknown_account)"));
        } finally {
            // In finally, so the backend started above stops even when an assertion fails.
            AppLauncher.stop(backend);
        }
    }
}
