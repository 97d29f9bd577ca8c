package unnamed;

import com.talleza.utilities.ExpirablePreferences;

import mx.obbevo.activities.SplashActivity;

/**
 * The account's data brought again from the backend when it needed a fix: once it is, the fix is
 * no longer needed and the home opens; when it fails, the home opens anyway.
 */
public class UserFixCallback implements UserCallback {
    private final SplashActivity activity;

    public UserFixCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUserLoaded(UserSession session) {
        // Cleared only on success; after an error the flag stays set.
        ExpirablePreferences.write("mdcu_bi", false);
        SplashActivity.openMainScreen(activity);
    }

    @Override
    public void onUserError(String message) {
        // A failure doesn't block startup: the home opens either way.
        SplashActivity.openMainScreen(activity);
    }
}
