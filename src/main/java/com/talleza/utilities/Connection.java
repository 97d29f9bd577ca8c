/*
 * Answers connectivity questions from the system ConnectivityManager, which is looked up through
 * TallezaUtilities.context on each call.
 */
package com.talleza.utilities;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;

public class Connection {

    private static ConnectivityManager manager() {
        return (ConnectivityManager) TallezaUtilities.context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    public static boolean isConnected() {
        NetworkInfo info = manager().getActiveNetworkInfo();
        // With no default network the info is null, which counts as not connected.
        return info != null && info.isConnected();
    }

    public static boolean isConnectedToVpn() {
        NetworkCapabilities capabilities = manager().getNetworkCapabilities(manager().getActiveNetwork());
        // True only when the active network runs over a VPN; null capabilities count as no.
        return capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN);
    }
}
