/*
 * Forwards network availability changes to one of two static refresh routines, chosen by the kind
 * given at construction. Kind 0 calls DeviceInfo.refreshNetwork and any other kind calls o4.y.
 * Both onAvailable and onLost first run the superclass method and then trigger the same refresh,
 * so callers learn that the network changed but not in which direction.
 */
package app.auth;

import android.net.ConnectivityManager;
import android.net.Network;

import com.amap.api.col._3nl.o4;

public final class NetworkStateCallback extends ConnectivityManager.NetworkCallback {

    public final int kind;

    public NetworkStateCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onAvailable(Network network) {
        switch (this.kind) {
            case 0:
                super.onAvailable(network);
                DeviceInfo.refreshNetwork();
                return;
            default:
                super.onAvailable(network);
                o4.y();
        }
    }

    @Override
    public final void onLost(Network network) {
        switch (this.kind) {
            case 0:
                super.onLost(network);
                DeviceInfo.refreshNetwork();
                return;
            default:
                super.onLost(network);
                o4.y();
        }
    }
}
