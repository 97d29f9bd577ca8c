/*
 * Receives an account check's outcome: failure, or the user found.
 */
package unnamed;

public interface UserCheckListener {
    void onCheckFailed();

    void onUserChecked(UserCheckResponse.User user);
}
