package unnamed;

import com.talleza.utilities.Application;

import mx.obbevo.R;

/**
 * Connects the account a sign-in provider gave (provider, its user id, email, name and photo)
 * to the backend's user, which becomes the current session.
 */
public class SocialConnectTask implements Runnable {
    private final UserCallback callback;
    private final String provider, uid, email, name, photo;

    public SocialConnectTask(UserCallback callback, String provider, String uid, String email, String name, String photo) {
        this.callback = callback;
        this.provider = provider;
        this.uid = uid;
        this.email = email;
        this.name = name;
        this.photo = photo;
    }

    @Override
    public void run() {
        UserTask.deliver(ServerApi.socialConnect(provider, uid, email, name, "", "", "", "", photo, "",
                Application.getString(R.string.lang)), callback);
    }
}
