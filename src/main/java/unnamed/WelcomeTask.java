package unnamed;

import com.talleza.utilities.Threads;

import mx.obbevo.activities.SplashActivity;

/**
 * After a sign-in: the account becomes the current session, and the splash goes on with the start
 * as a signed-in user.
 */
public class WelcomeTask extends Thread {
    private final SplashActivity activity;
    private final UserSession session;

    public WelcomeTask(SplashActivity activity, UserSession session) {
        this.activity = activity;
        this.session = session;
    }

    @Override
    public void run() {
        // Saved on this thread before continuing, so the splash continues with the session already
        // current.
        session.save();
        Threads.runOnUiThread(() -> SplashActivity.continueStartup(activity));
    }
}
