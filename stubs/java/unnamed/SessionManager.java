/*
 * Stand-in for the AppBrain SDK's session holder.
 */
package unnamed;

public final class SessionManager {
    public String session;

    public static void clearSession(SessionManager manager) {
        manager.session = null;
    }
}
