/*
 * Sign-out flow test: starts a backend through AppLauncher, opens the app for a signed-in user,
 * taps the login menu action and checks that the session is gone, then starts again with no user.
 * The try/finally stops the backend even when an assertion fails.
 */
package com.talleza.utilities;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.google.firebase.auth.FirebaseUser;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;
import mx.obbevo.AppLauncher;
import mx.obbevo.R;
import mx.obbevo.activities.MainActivity;
import mx.obbevo.activities.SplashActivity;
import unnamed.UserSession;

@RunWith(RobolectricTestRunner.class)
public class ApplicationTest {

    @Test
    public void signOutWipesTheSessionSoTheNextStartAsksForTheSignIn() throws Exception {
        Backend backend = AppLauncher.startBackend();
        try {
            Activity home = AppLauncher.start(new FirebaseUser("google.com", "g-ana-7", "ana@example.com", "Ana", null), false);
            assertTrue(home instanceof MainActivity);

            shadowOf(home).clickMenuItem(R.id.action_login);
            // Two seconds of looper time let posted sign-out work run before UserSession is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            assertNull(UserSession.getCurrent());

            // The new start reaches the sign-in screen, where the user cancels: the app closes.
            Activity last = AppLauncher.start(null, false);
            assertTrue(last instanceof SplashActivity);
            assertTrue(last.isFinishing());
        } finally {
            AppLauncher.stop(backend);
        }
    }
}
