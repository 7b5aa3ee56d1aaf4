/*
 * Adapts one value Consumer into an RxJava Observer that is also its own Disposable. onSubscribe
 * stores the upstream once, onNext forwards values until a terminal event, and onError or
 * onComplete switch the reference to DISPOSED before running their fixed handlers. Failures inside
 * handlers go to Analytics.report instead of propagating, except fatal ones.
 */
package rx.observer;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.CompositeException;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.internal.functions.Functions;

import app.ui.Analytics;
import app.ui.ErrorLogger;

import java.util.concurrent.atomic.AtomicReference;

/**
 * The reference holds the upstream Disposable, or DisposableHelper.DISPOSED once terminated or disposed. Only
 * onNext is caller-supplied; errors go to ErrorLogger.INSTANCE.
 */
public final class CallbackObserver extends AtomicReference implements Observer, Disposable {
    public final Consumer onSubscribeAction;
    public final Action onCompleteAction;
    public final ErrorLogger onErrorConsumer;
    public final Consumer onNextConsumer;

    public CallbackObserver(Consumer valueConsumer) {
        this.onNextConsumer = valueConsumer;
        this.onErrorConsumer = ErrorLogger.INSTANCE;
        this.onCompleteAction = Functions.EMPTY_ACTION;
        this.onSubscribeAction = Functions.emptyConsumer();
    }

    @Override // io.reactivex.rxjava3.disposables.Disposable
    public final void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override
    public final boolean isDisposed() {
        // True after dispose and after either terminal event, since each leaves DISPOSED in the
        // reference.
        return get() == DisposableHelper.DISPOSED;
    }

    @Override // io.reactivex.rxjava3.core.Observer
    public final void onComplete() {
        if (get() == DisposableHelper.DISPOSED) {
            return;
        }
        // Marked terminated before the handler runs, so any later onNext, onError or onComplete is
        // ignored.
        lazySet(DisposableHelper.DISPOSED);
        try {
            this.onCompleteAction.getClass();
        } catch (Throwable th) {
            Exceptions.throwIfFatal(th);
            Analytics.report(th);
        }
    }

    @Override // io.reactivex.rxjava3.core.Observer
    public final void onError(Throwable th) {
        if (get() == DisposableHelper.DISPOSED) {
            // An error arriving after termination cannot be delivered again, so it is reported
            // instead of dropped.
            Analytics.report(th);
            return;
        }
        lazySet(DisposableHelper.DISPOSED);
        try {
            this.onErrorConsumer.accept(th);
        } catch (Throwable th2) {
            Exceptions.throwIfFatal(th2);
            // The original error and the handler's own failure are kept together in one
            // CompositeException.
            Analytics.report(new CompositeException(th, th2));
        }
    }

    @Override // io.reactivex.rxjava3.core.Observer
    public final void onNext(Object obj) {
        if (get() == DisposableHelper.DISPOSED) {
            return;
        }
        try {
            this.onNextConsumer.accept(obj);
        } catch (Throwable th) {
            // Fatal throwables are rethrown; any other failure disposes the upstream and ends the
            // sequence through onError.
            Exceptions.throwIfFatal(th);
            ((Disposable) get()).dispose();
            onError(th);
        }
    }

    @Override // io.reactivex.rxjava3.core.Observer
    public final void onSubscribe(Disposable disposable) {
        // setOnce keeps only the first upstream; a second one is disposed and the hook below is
        // skipped.
        if (DisposableHelper.setOnce(this, disposable)) {
            try {
                this.onSubscribeAction.getClass();
            } catch (Throwable th) {
                Exceptions.throwIfFatal(th);
                // The upstream is disposed first so it emits nothing more after the error.
                disposable.dispose();
                onError(th);
            }
        }
    }
}
