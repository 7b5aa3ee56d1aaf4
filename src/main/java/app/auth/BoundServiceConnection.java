/*
 * Stores the binder of a bound Android service in one of two static slots, chosen by the kind
 * given at construction. Kind 0 writes DeviceInfo.binder and any other kind writes o4.k.
 * Disconnection does nothing for either kind, so the last stored binder stays set after the
 * service goes away.
 */
package app.auth;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.amap.api.col._3nl.o4;

public final class BoundServiceConnection implements ServiceConnection {

    public final int kind;

    public BoundServiceConnection(int kind) {
        this.kind = kind;
    }

    private final void onPrimaryDisconnected(ComponentName name) {}

    private final void onSecondaryDisconnected(ComponentName name) {}

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        switch (this.kind) {
            case 0:
                DeviceInfo.binder = iBinder;
                return;
            default:
                o4.k = iBinder;
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        switch (this.kind) {
            case 0: {
            } return;
            default: {
            } return;
        }
    }
}
