package unnamed;

import com.talleza.utilities.Application;
import com.talleza.utilities.Threads;

import mx.obbevo.R;

/**
 * Signs in with an email and no password ("email" mode); the account is signed in only if the
 * backend accepts it. A signed-in account becomes the current session.
 */
public class UserTask implements Runnable {
    private final UserCallback callback;
    private final String email;

    public UserTask(UserCallback callback, String email) {
        this.callback = callback;
        this.email = email;
    }

    @Override
    public void run() {
        // Run this off the UI thread: the login happens here, and only the callback is posted.
        deliver(ServerApi.login(email, "", "email", Application.getString(R.string.lang)), callback);
    }

    /** Keeps a signed-in session and tells the callback, on the UI thread; else the backend's reason. */
    static void deliver(UserSession session, UserCallback callback) {
        if (session != null && session.isLogged()) {
            // Saved before the callback, so getCurrent() already returns it in onUserLoaded.
            session.save();
            Threads.runOnUiThread(() -> callback.onUserLoaded(session));
        } else {
            // A null answer reports "login_failed"; otherwise the backend's error is passed on,
            // which may be null.
            Threads.runOnUiThread(() -> callback.onUserError(session == null ? "login_failed" : session.error));
        }
    }
}
