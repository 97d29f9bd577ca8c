/*
 * Stand-in for Facebook login's LoginManager (not served): logging out forgets nothing, as no one
 * signs in through it here.
 */
package com.facebook.login;

public class LoginManager {
    private static final LoginManager INSTANCE = new LoginManager();

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void logOut() {
    }
}
