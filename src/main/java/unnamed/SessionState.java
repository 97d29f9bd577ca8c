/*
 * Holds one process-wide token and timestamp, created lazily by the synchronized getInstance. The
 * static accessors read or write a given instance's fields without locking, and each setter
 * returns the value it stored.
 */
package unnamed;

/**
 * Singleton holding a token string and a timestamp.
 */
public final class SessionState {
    public static SessionState instance;
    public String token;
    /**
     * Stays 0 until setTimestamp is called.
     */
    public long timestamp = 0;

    public static synchronized SessionState getInstance(){
        if(instance==null) instance = new SessionState();
        return instance;
    }

    public static String getToken(SessionState state) {
        return state.token;
    }

    public static String setToken(SessionState state, String token) {
        state.token = token;
        return token;
    }

    public static long getTimestamp(SessionState state) {
        return state.timestamp;
    }

    public static long setTimestamp(SessionState state, long timestamp) {
        state.timestamp = timestamp;
        return timestamp;
    }
}
