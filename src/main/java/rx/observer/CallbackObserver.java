package rx.observer;

import observable.Observer;

import disposables.Disposable;

import app.functional.Task;

import app.ui.Analytics;
import app.ui.ErrorLogger;

import common.ViewBindings;

import consumer.ValueConsumer;

import exceptions.CompositeError;

import functions.Defaults;

import com.amap.api.col._3nl.g0_2;
import com.amap.api.col._3nl.y2_2;

import java.util.concurrent.atomic.AtomicReference;

/**
 * The reference holds the upstream Disposable, or Task.DISPOSED once terminated or disposed. Only
 * onNext is caller-supplied; errors go to ErrorLogger.INSTANCE.
 */
public final class CallbackObserver extends AtomicReference implements Observer, Disposable {
    public final y2_2 onSubscribeAction;
    public final g0_2 onCompleteAction;
    public final ErrorLogger onErrorConsumer;
    public final ValueConsumer onNextConsumer;

    public CallbackObserver(ValueConsumer valueConsumer) {
        ErrorLogger errorLogger = ErrorLogger.INSTANCE;
        g0_2 completeAction = Defaults.COMPLETE_ACTION;
        y2_2 subscribeAction = Defaults.SUBSCRIBE_ACTION;
        this.onNextConsumer = valueConsumer;
        this.onErrorConsumer = errorLogger;
        this.onCompleteAction = completeAction;
        this.onSubscribeAction = subscribeAction;
    }

    @Override // disposables.Disposable
    public final void dispose() {
        Task.dispose(this);
    }

    @Override // observable.Observer
    public final void onComplete() {
        if (get() == Task.DISPOSED) {
            return;
        }
        // Marked disposed before running the action, so a re-entrant or later signal is dropped.
        lazySet(Task.DISPOSED);
        try {
            this.onCompleteAction.getClass();
        } catch (Throwable th) {
            ViewBindings.throwIfFatal(th);
            Analytics.report(th);
        }
    }

    @Override // observable.Observer
    public final void onError(Throwable th) {
        // An error after termination is still reported to Analytics rather than lost.
        if (get() == Task.DISPOSED) {
            Analytics.report(th);
            return;
        }
        lazySet(Task.DISPOSED);
        try {
            this.onErrorConsumer.accept(th);
        } catch (Throwable th2) {
            ViewBindings.throwIfFatal(th2);
            // Both the original error and the handler's failure are reported together.
            Analytics.report(new CompositeError(th, th2));
        }
    }

    @Override // observable.Observer
    public final void onNext(Object obj) {
        if (get() == Task.DISPOSED) {
            return;
        }
        try {
            this.onNextConsumer.accept(obj);
        } catch (Throwable th) {
            ViewBindings.throwIfFatal(th);
            ((Disposable) get()).dispose();
            onError(th);
        }
    }

    @Override // observable.Observer
    public final void onSubscribe(Disposable disposable) {
        // Only the Disposable accepted by setOnce is kept; otherwise the subscribe action is
        // skipped.
        if (Task.setOnce(this, disposable)) {
            try {
                this.onSubscribeAction.getClass();
            } catch (Throwable th) {
                ViewBindings.throwIfFatal(th);
                disposable.dispose();
                onError(th);
            }
        }
    }
}
