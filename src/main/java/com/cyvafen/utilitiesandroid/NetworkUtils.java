/*
 * Checks connectivity on demand through the system ConnectivityManager, looking only at the
 * current default network. It keeps no state besides the context, so every call reads the live
 * network.
 */
package com.cyvafen.utilitiesandroid;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

/**
 * Tells whether the device is online right now.
 */
public class NetworkUtils {

    private final Context context;

    public NetworkUtils(Context context) {
        // Holds the application context so that an instance never keeps a passed Activity alive.
        this.context = context.getApplicationContext();
    }

    /**
     * True when the active network can reach the internet.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager manager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        // No active network, as in airplane mode, counts as offline.
        Network network = manager.getActiveNetwork();
        if (network == null) {
            return false;
        }
        NetworkCapabilities capabilities = manager.getNetworkCapabilities(network);
        // This capability means the network claims internet access. It does not mean the access
        // has been validated.
        return capabilities != null
                && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }
}
