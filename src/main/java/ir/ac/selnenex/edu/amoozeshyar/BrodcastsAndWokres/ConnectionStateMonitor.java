/*
 * Registers itself with ConnectivityManager for networks that have Wi-Fi or cellular transport. On
 * the first network that becomes available, it unregisters itself and passes the application
 * context to AppHelper.runBroadcastActions. Nothing happens until enable is called, and the
 * callback removes itself on its first onAvailable.
 */
package ir.ac.selnenex.edu.amoozeshyar.BrodcastsAndWokres;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.util.Log;

import app.helpers.AppHelper;
import ir.ac.selnenex.edu.amoozeshyar.Base.G;

/**
 * Waits for a Wi-Fi or cellular network, then runs the broadcast actions once (hub worker and
 * boot alarm).
 */
public class ConnectionStateMonitor extends ConnectivityManager.NetworkCallback {

    public void enable(Context context) {
        NetworkRequest request = new NetworkRequest.Builder()
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                .build();
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A request with two transport types matches a network with either one of them.
        cm.registerNetworkCallback(request, this);
    }

    @Override
    public void onAvailable(Network network) {
        Log.i("HubLogin", "ConnectionStateMonitor: onAvailable");
        // G.context is used here because the callback keeps no context from enable.
        ConnectivityManager cm = (ConnectivityManager) G.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        cm.unregisterNetworkCallback(this);
        AppHelper.runBroadcastActions(G.context);
    }
}
