package unnamed;

import android.app.Activity;

import com.talleza.utilities.Connection;

/**
 * Whether the device has a connection now.
 */
public class ConnectivityChecker {
    /**
     * The activity is not kept; the check covers the whole device.
     */
    public ConnectivityChecker(Activity activity) {
    }

    public boolean check() {
        return Connection.isConnected();
    }

    public boolean isConnected() {
        return check();
    }
}
