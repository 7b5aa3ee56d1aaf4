package app.bridge;

import app.navi.LogisticsFragment;
import com.tellevan.terminal.base.EToast;
import com.tellevan.terminal.ui.login.LoginActivity;
import com.tellevan.terminal.ui.main.SplashActivity;
import com.tellevan.terminal.ui.media.NewPhotoAct;
import com.tellevan.terminal.ui.navi.NaviPoiMapAct;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/** Bound reference to a toast or loading handler; {@code kind} picks the receiver type and handler. */
public final class ActivityHandlerRef extends FunctionReferenceImpl implements Function1 {
    public final int kind;

    /**
     * The receiver's type must match kind: 0 PhotoFragment, 1 and 2 LoginActivity, 3 and 4
     * SplashActivity, 5 NewPhotoAct, 6 and 7 NaviPoiMapAct, 8 and above LogisticsFragment. A
     * mismatch throws ClassCastException on the first invoke.
     */
    public ActivityHandlerRef(int arity, Object receiver, Class owner, String name, String signature, int flags,
            int kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        Unit unit = Unit.INSTANCE;
        Object receiver = this.receiver;
        switch (this.kind) {
            case 0:
                EToast eToast = (EToast) arg;
                // Toast kinds reject a null argument before the receiver is reached.
                Intrinsics.checkNotNullParameter(eToast, "p0");
                ((PhotoFragment) receiver).toastHandle(eToast);
                return unit;
            case 1:
                EToast eToast2 = (EToast) arg;
                Intrinsics.checkNotNullParameter(eToast2, "p0");
                ((LoginActivity) receiver).toastHandle(eToast2);
                return unit;
            case 2:
                // Loading kinds do no null check, so a null Boolean throws NullPointerException
                // when it is unboxed.
                Boolean bool = (Boolean) arg;
                ((LoginActivity) receiver).loadingHandle(bool.booleanValue());
                return unit;
            case 3:
                EToast eToast3 = (EToast) arg;
                Intrinsics.checkNotNullParameter(eToast3, "p0");
                ((SplashActivity) receiver).toastHandle(eToast3);
                return unit;
            case 4:
                Boolean bool2 = (Boolean) arg;
                ((SplashActivity) receiver).loadingHandle(bool2.booleanValue());
                return unit;
            case 5:
                EToast eToast4 = (EToast) arg;
                Intrinsics.checkNotNullParameter(eToast4, "p0");
                ((NewPhotoAct) receiver).toastHandle(eToast4);
                return unit;
            case 6:
                EToast eToast5 = (EToast) arg;
                Intrinsics.checkNotNullParameter(eToast5, "p0");
                ((NaviPoiMapAct) receiver).toastHandle(eToast5);
                return unit;
            case 7:
                Boolean bool3 = (Boolean) arg;
                ((NaviPoiMapAct) receiver).loadingHandle(bool3.booleanValue());
                return unit;
            case 8:
                EToast eToast6 = (EToast) arg;
                Intrinsics.checkNotNullParameter(eToast6, "p0");
                ((LogisticsFragment) receiver).toastHandle(eToast6);
                return unit;
            // Any kind above 8 lands here and is treated as a LogisticsFragment loading call.
            default:
                Boolean bool4 = (Boolean) arg;
                ((LogisticsFragment) receiver).loadingHandle(bool4.booleanValue());
                return unit;
        }
    }
}
