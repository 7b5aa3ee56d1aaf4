/*
 * Handler that picks its behaviour from a type fixed at construction and reaches its owner only
 * through a WeakReference. Once the owner has been collected, messages for it do nothing. Type 0
 * passes the message text and the what flags to DeviceIdStore.persist, and type 4 passes the same
 * pair to l4.b. Types 1 and 2 tick down the shared counter h2_2.M once a second and dismiss the
 * owner's dialog at zero. Type 3 acts only on what 8. Every other type, including 5, treats the
 * message as a dialog button or dismiss request.
 */
package app.auth;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.amap.api.col._3nl.L1_2;
import com.amap.api.col._3nl.L4;
import com.amap.api.col._3nl.U4;
import com.amap.api.col._3nl.h2_2;
import com.amap.api.col._3nl.u1_2;
import com.amap.api.col._3nl.v3;

import java.lang.ref.WeakReference;

/**
 * 弱引用处理器;
 */
public final class WeakTargetHandler extends Handler {
    /**
     * Untyped reference whose referent must match type, because handleMessage casts it to the
     * class that branch expects.
     */
    public WeakReference ref;

    /**
     * Chooses the branch in handleMessage. The constructors here set 0 for DeviceIdStore, 2 for
     * L1_2, 4 for L4 and 5 for the dialog branch, or any value passed in.
     */
    public final int type;

    public WeakTargetHandler(DeviceIdStore store) {
        super();
        this.type = 0;
        this.ref = new WeakReference(store);
    }

    public WeakTargetHandler(Looper looper, DeviceIdStore store) {
        super(looper);
        this.type = 0;
        this.ref = new WeakReference(store);
    }

    public WeakTargetHandler() {
        super();
        this.type = 5;
    }

    /**
     * Sets any type but leaves ref null, so only a type that reaches the dialog branch can work
     * without an owner.
     */
    public WeakTargetHandler(Looper looper, int type) {
        super(looper);
        this.type = type;
    }

    public WeakTargetHandler(L1_2 owner) {
        super();
        this.type = 2;
        this.ref = new WeakReference(owner);
    }

    public WeakTargetHandler(L4 l4) {
        super();
        this.type = 4;
        this.ref = new WeakReference(l4);
    }

    public WeakTargetHandler(Looper looper, L4 l4) {
        super(looper);
        this.type = 4;
        this.ref  = new WeakReference(l4);
    }

    @Override
    public final void handleMessage(Message message) {
        switch (this.type) {
            case 0:
                DeviceIdStore store = (DeviceIdStore) ref.get();
                // message.what carries the storage flag bits rather than a message kind, and obj
                // carries the plain text to store.
                if (store != null && message != null && message.obj != null) {
                    store.persist((String) message.obj, message.what);
                    return;
                }
                return;
            case 1:
                try {
                    u1_2 owner = (u1_2) ref.get();
                    if (owner != null) {
                        switch (message.what) {
                            case 1:
                                // Each what = 1 message decrements the shared counter. From 10,
                                // the tenth tick reaches 0, which clears pending messages and
                                // dismisses owner.I1. While owner.S1 is true, another tick is
                                // queued one second later.
                                h2_2.M--;
                                if (h2_2.M == 0) {
                                    removeCallbacksAndMessages(null);
                                    owner.I1.dismiss();
                                }
                                if (owner.S1) {
                                    sendEmptyMessageDelayed(1, 1000);
                                    return;
                                }
                                return;
                            case 2:
                                // Resets the counter to 10 and clears S1, so the next tick to run
                                // does not queue another.
                                h2_2.M  = 10;
                                owner.S1 = false;
                                return;
                            case 3:
                                owner.t();
                                return;
                            default:
                                return;
                        }
                    }
                    return;
                } catch (Throwable th) {
                    th.printStackTrace();
                    return;
                }
            case 2:
                try {
                    L1_2 owner = (L1_2) ref.get();
                    if (owner != null) {
                        switch (message.what) {
                            case 1:
                                // Same countdown as type 1, using owner.F as the dialog and
                                // owner.D as the repeat flag.
                                h2_2.M--;
                                if (h2_2.M == 0) {
                                    removeCallbacksAndMessages(null);
                                    owner.F.dismiss();
                                }
                                if (owner.D) {
                                    sendEmptyMessageDelayed(1, 1000);
                                    return;
                                }
                                return;
                            case 2:
                                h2_2.M   = 10;
                                owner.D = false;
                                return;
                            case 4:
                                // what 4 turns off the scale controls on owner.e's UI settings,
                                // and what 5 calls L1_2.l(owner, 0).
                                owner.e.getUiSettings().setScaleControlsEnabled(false);
                                return;
                            case 5:
                                L1_2.l(owner, 0);
                                return;
                            default:
                                return;
                        }
                    }
                    return;
                } catch (Throwable th) {
                    th.printStackTrace();
                    return;
                }
            case 3:
                try {
                    v3 naviView = (v3) ref.get();
                    if (naviView != null) {
                        switch (message.what) {
                            case 8:
                                // Only what 8 is acted on; it calls updateMapShowMode(2) on
                                // naviView.o.
                                naviView.o.updateMapShowMode(2);
                                return;
                            default:
                                return;
                        }
                    }
                    return;
                } catch (Throwable th) {
                    th.printStackTrace();
                    // Here the failure is also passed to U4.k with a view and method tag, not only
                    // printed.
                    U4.k(th, "AMapNaviView", "NaviViewHandler.handleMessage(android.os.Message msg) ");
                    return;
                }
            case 4:
                L4 l4 = (L4) ref.get();
                // Same contract as type 0: obj is the text and what is passed through unchanged as
                // the second argument.
                if (l4 != null && message != null && message.obj != null) {
                    l4.b((String) message.obj, message.what);
                    return;
                }
                return;
            default:
                // Reached for type 5 and for any other type without its own case, such as one
                // given to the (Looper, int) constructor.
                switch (message.what) {
                    // -3, -2 and -1 are DialogInterface.BUTTON_NEUTRAL, BUTTON_NEGATIVE and
                    // BUTTON_POSITIVE. obj must be the listener, and the dialog comes from ref;
                    // type 5 has no ref, so its listener gets a null dialog.
                    case -3:
                    case -2:
                    case -1:
                        ((DialogInterface.OnClickListener) message.obj).onClick(ref == null ? null : (DialogInterface) ref.get(), message.what);
                        return;
                    case 0:
                    default:
                        return;
                    case 1:
                        ((DialogInterface) message.obj).dismiss();
                        return;
                }
        }
    }
}
