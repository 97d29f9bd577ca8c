// Stand-in for the Cast framework's com.google.android.gms.cast.framework.Session (not served by
// Maven Central).
package com.google.android.gms.cast.framework;

public abstract class Session {
    boolean connected;

    public boolean isConnected() {
        return connected;
    }
}
