package com.talleza.utilities;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

public class HttpUtils {
    /**
     * Setting (a system property) naming the address to give instead of the device's own, e.g. the
     * loopback address where the tests and the launcher run the local servers.
     */
    public static final String LOCAL_ADDRESS_SETTING = "talleza.local_address";

    /**
     * The first address of this device that is not a loopback one, IPv4 or IPv6 as asked; "" when
     * there is none.
     */
    public static String getLocalIpAddress(boolean useIPv4) {
        String setting = java.lang.System.getProperty(LOCAL_ADDRESS_SETTING);
        // The setting wins whenever it is set, even to "".
        if (setting != null) return setting;
        try {
            // Interfaces and addresses are taken in the order the platform lists them; any failure
            // is logged and gives "".
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    if (address.isLoopbackAddress()) continue;
                    String host = address.getHostAddress();
                    // Only IPv6 text holds colons.
                    boolean isIPv4 = host.indexOf(':') < 0;
                    if (useIPv4 && isIPv4) return host;
                    // IPv6 addresses may end in a zone suffix such as "%wlan0".
                    if (!useIPv4 && !isIPv4) return host.split("%")[0].toUpperCase();
                }
            }
        } catch (Exception e) {
            Logs.logException(e);
        }
        return "";
    }
}
