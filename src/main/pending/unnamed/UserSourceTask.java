package unnamed;

import com.talleza.utilities.Application;

import mx.obbevo.R;

/**
 * Signs in with an email through another sign-in mode (source), with no password.
 */
public class UserSourceTask implements Runnable {
    private final String source;
    private final UserCallback callback;
    private final String email;

    public UserSourceTask(String source, UserCallback callback, String email) {
        this.source = source;
        this.callback = callback;
        this.email = email;
    }

    @Override
    public void run() {
        UserTask.deliver(ServerApi.login(email, "", source, Application.getString(R.string.lang)), callback);
    }
}
