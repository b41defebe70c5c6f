/*
 * Turns the system's connectivity callbacks into a LiveData of Boolean. onActive first sets the
 * value from the current active network, then registers networkCallback for networks with internet
 * capability; from then on onAvailable posts true and onLost posts false. onInactive unregisters
 * that same callback instance. LiveData's active and inactive transitions keep each register
 * paired with one unregister.
 */
package app.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;

import androidx.lifecycle.LiveData;

/**
 * Emits true while the device has a network with internet access and false when it is lost;
 * the system callback is registered only while someone observes.
 */
public final class ConnectionLiveData extends LiveData<Boolean> {
    public final ConnectivityManager connectivityManager;
    public final ConnectivityManager.NetworkCallback networkCallback = new ConnectivityManager.NetworkCallback() {
        @Override
        public void onAvailable(Network network) {
            // postValue is used here because these callbacks are not delivered on the main thread,
            // and setValue may only be called there.
            postValue(true);
        }

        @Override
        public void onLost(Network network) {
            postValue(false);
        }
    };

    public ConnectionLiveData(Context context) {
        this.connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    @Override
    protected void onActive() {
        // The callback only reports changes, so the current state is emitted first.
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        // setValue is allowed here because onActive runs on the main thread. A null NetworkInfo
        // means there is no active network, which gives false.
        setValue(info != null && info.isConnected());
        NetworkRequest request = new NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .build();
        // Registering only after the current state is set means a change reported by the callback
        // always overwrites the initial value, never the reverse.
        connectivityManager.registerNetworkCallback(request, networkCallback);
    }

    @Override
    protected void onInactive() {
        // This must be the same instance onActive registered; a different callback object would
        // not match the registration.
        connectivityManager.unregisterNetworkCallback(networkCallback);
    }
}
