package unnamed;

import android.content.Context;

import com.talleza.utilities.Logs;

import mx.obbevo.service.NotificationService;

/**
 * The account read again after a "refresh_user" push: the plan's topic follows it.
 */
public class RefreshUserCallback implements UserCallback {
    public final Context context;

    public RefreshUserCallback(Context context) {
        this.context = context;
    }

    @Override
    public void onUserLoaded(UserSession session) {
        // Only the plan is used from the reloaded session.
        NotificationService.showNotification(session.plan);
    }

    @Override
    public void onUserError(String message) {
        // A failed reload is only logged.
        Logs.error(NotificationService.TAG, "refresh_user: " + message);
    }
}
