/*
 * Routes one callback argument to the toast or loading handler of one of several screens. The
 * superclass constructor stores the bound receiver, and invoke casts that receiver to the screen
 * type chosen by kind and passes the argument on. Toast kinds take an EToast that must not be
 * null, and loading kinds unbox a Boolean. Each branch returns Unit, so an instance can be passed
 * wherever a Kotlin Function1 is expected, such as ObserverWrapper.
 */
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
    /**
     * Fixed at construction; it must match the receiver's class, or the cast in invoke throws
     * ClassCastException.
     */
    public final int kind;

    /**
     * The first six arguments go unchanged to FunctionReferenceImpl, which keeps the receiver read
     * in invoke.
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
        // Kind 0 is PhotoFragment toast, 1 and 2 are LoginActivity toast and loading, 3 and 4 are
        // SplashActivity, 5 is NewPhotoAct toast, 6 and 7 are NaviPoiMapAct, and 8 is
        // LogisticsFragment toast.
        switch (this.kind) {
            case 0:
                EToast photoToast = (EToast) arg;
                // checkNotNullParameter throws when the toast is null, so the handler never
                // receives null.
                Intrinsics.checkNotNullParameter(photoToast, "p0");
                ((PhotoFragment) receiver).toastHandle(photoToast);
                return unit;
            case 1:
                EToast loginToast = (EToast) arg;
                Intrinsics.checkNotNullParameter(loginToast, "p0");
                ((LoginActivity) receiver).toastHandle(loginToast);
                return unit;
            case 2:
                // The Boolean is not null-checked; a null value makes booleanValue() throw
                // NullPointerException.
                Boolean loginLoading = (Boolean) arg;
                ((LoginActivity) receiver).loadingHandle(loginLoading.booleanValue());
                return unit;
            case 3:
                EToast splashToast = (EToast) arg;
                Intrinsics.checkNotNullParameter(splashToast, "p0");
                ((SplashActivity) receiver).toastHandle(splashToast);
                return unit;
            case 4:
                Boolean splashLoading = (Boolean) arg;
                ((SplashActivity) receiver).loadingHandle(splashLoading.booleanValue());
                return unit;
            case 5:
                EToast newPhotoToast = (EToast) arg;
                Intrinsics.checkNotNullParameter(newPhotoToast, "p0");
                ((NewPhotoAct) receiver).toastHandle(newPhotoToast);
                return unit;
            case 6:
                EToast poiMapToast = (EToast) arg;
                Intrinsics.checkNotNullParameter(poiMapToast, "p0");
                ((NaviPoiMapAct) receiver).toastHandle(poiMapToast);
                return unit;
            case 7:
                Boolean poiMapLoading = (Boolean) arg;
                ((NaviPoiMapAct) receiver).loadingHandle(poiMapLoading.booleanValue());
                return unit;
            case 8:
                EToast logisticsToast = (EToast) arg;
                Intrinsics.checkNotNullParameter(logisticsToast, "p0");
                ((LogisticsFragment) receiver).toastHandle(logisticsToast);
                return unit;
            // Kind 9 and any value outside 0 to 8 land here and are treated as LogisticsFragment
            // loading.
            default:
                Boolean logisticsLoading = (Boolean) arg;
                ((LogisticsFragment) receiver).loadingHandle(logisticsLoading.booleanValue());
                return unit;
        }
    }
}
