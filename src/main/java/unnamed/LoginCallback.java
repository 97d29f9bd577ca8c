/*
 * Hands the backend's sign-in result back to the splash screen. A session completes the login,
 * while an error shows a Spanish message that suggests another login method or a later retry.
 */
package unnamed;

import mx.obbevo.activities.SplashActivity;

/**
 * The backend's answer to a sign-in from the splash.
 */
public class LoginCallback implements UserCallback {
    private final SplashActivity activity;

    public LoginCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUserLoaded(UserSession session) {
        SplashActivity.completeLogin(activity, session);
    }

    @Override
    public void onUserError(String message) {
        // The backend's error text appears in parentheses inside the message.
        SplashActivity.displayMessage(activity, "Ha ocurrido un error", "No hemos podido iniciar tu sesión (" + message + "). Prueba con otro método de login o vuelve a intentarlo más tarde.");
    }
}
