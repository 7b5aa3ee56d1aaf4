/*
 * Forwards every ListenableFuture call to one delegate, taken from the constructor argument or
 * created by the no-argument constructor; subclasses may override cancel and both get methods,
 * while addListener, isCancelled and isDone stay final.
 */
package futures;

import app.auth.ConfigManager;
import app.result.ResultHandler;
import app.ui.Analytics;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class ForwardingFuture implements ListenableFuture {
    public final ListenableFuture delegate;
    /**
     * Null until assigned; ChainedFuture and the kind 1 TaskRunnable skip reporting while it is
     * null.
     */
    public ResultHandler callback;

    @Override
    public final void addListener(Runnable runnable, Executor executor) {
        this.delegate.addListener(runnable, executor);
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return this.delegate.cancel(mayInterruptIfRunning);
    }

    @Override
    public Object get() throws InterruptedException, ExecutionException {
        return this.delegate.get();
    }

    @Override
    public Object get(long timeout, TimeUnit unit)
            throws InterruptedException, ExecutionException, TimeoutException {
        return this.delegate.get(timeout, unit);
    }

    @Override
    public final boolean isCancelled() {
        return this.delegate.isCancelled();
    }

    @Override
    public final boolean isDone() {
        return this.delegate.isDone();
    }

    public ForwardingFuture(ListenableFuture listenableFuture) {
        // A null future fails here with NullPointerException.
        listenableFuture.getClass();
        this.delegate = listenableFuture;
    }

    public static ForwardingFuture wrap(ListenableFuture listenableFuture) {
        // An existing ForwardingFuture, a ChainedFuture included, is returned as it is rather than
        // wrapped again.
        return listenableFuture instanceof ForwardingFuture ? (ForwardingFuture) listenableFuture : new ForwardingFuture(listenableFuture);
    }

    public ForwardingFuture() {
        // The ConfigManager receives this object before delegate is assigned.
        ListenableFuture createFuture = Analytics.createFuture(new ConfigManager(this, 1));
        this.delegate = createFuture;
    }
}
