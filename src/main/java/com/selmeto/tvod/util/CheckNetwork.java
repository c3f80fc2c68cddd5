/*
 * Keeps the shared Util.isNetworkConnected flag in step with the device's default network.
 * Registration first clears the flag, then a system callback sets it true when a network becomes
 * available and false when one is lost. If any step of registration throws, the flag is left
 * false.
 */
package com.selmeto.tvod.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkRequest;

public class CheckNetwork {

    private final Context context;

    public CheckNetwork(Context context) {
        this.context = context;
    }

    public void registerNetworkCallback()
    {
        try
        {
            ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkRequest.Builder builder = new NetworkRequest.Builder();
            Util.isNetworkConnected = false;

            // Needs API level 24 or later; a SecurityException from a missing network-state
            // permission is caught below and leaves the flag false.
            connectivityManager.registerDefaultNetworkCallback(new ConnectivityManager.NetworkCallback() {
                @Override
                public void onAvailable(Network network) {
                    Util.isNetworkConnected = true; // Global Static Variable
                }

                @Override
                public void onLost(Network network) {
                    Util.isNetworkConnected = false; // Global Static Variable
                }
            });
        }
        catch (Exception e)
        {
            Util.isNetworkConnected = false;
        }
    }
}
