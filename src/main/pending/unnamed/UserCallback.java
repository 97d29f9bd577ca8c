package unnamed;

public interface UserCallback {
    /** The account signed in, now the current session. */
    void onUserLoaded(UserSession session);

    void onUserError(String message);
}
