/*
 * Adapts a delayed Callable to RunnableScheduledFuture. The result is kept in a CompleterFuture
 * built from an a6 that holds this object, the Handler and the callable. Cancellation and result
 * queries go to that future. Ordering and delay come from triggerTime, a wall-clock time in
 * milliseconds. run is the only step that calls the callable, and it delivers the outcome through
 * whatever ResultHandler is in the completer slot.
 */
package app.concurrent;

import completion.CompleterFuture;
import completion.ResultHandler;

import app.ui.Analytics;

import android.os.Handler;

import com.amap.api.col._3nl.a6;

import java.util.concurrent.Callable;
import java.util.concurrent.Delayed;
import java.util.concurrent.RunnableScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReference;

public final class HandlerScheduledFuture implements RunnableScheduledFuture {
    public final Callable callable;
    public final CompleterFuture future;
    /**
     * Starts empty. run empties it with getAndSet(null), so at most one run delivers a result, and
     * a run that finds it empty does nothing.
     */
    public final AtomicReference completer = new AtomicReference(null);
    public final long triggerTime;

    @Override // java.util.concurrent.Future
    public final boolean cancel(boolean mayInterrupt) {
        return this.future.cancel(mayInterrupt);
    }

    @Override // java.lang.Comparable
    public final int compareTo(Object obj) {
        // Orders by time left. For example, a future due in 300 ms compares below one due in 1200
        // ms.
        return Long.compare(getDelay(TimeUnit.MILLISECONDS), ((Delayed) obj).getDelay(TimeUnit.MILLISECONDS));
    }

    @Override // java.util.concurrent.Future
    public final Object get() {
        return this.future.delegate.get();
    }

    @Override // java.util.concurrent.Delayed
    public final long getDelay(TimeUnit timeUnit) {
        // Becomes negative once triggerTime has passed. Converting to a coarser unit truncates, so
        // 1500 ms left reads as 1 in SECONDS.
        return timeUnit.convert(this.triggerTime - System.currentTimeMillis(), TimeUnit.MILLISECONDS);
    }

    @Override // java.util.concurrent.Future
    public final boolean isCancelled() {
        return this.future.isCancelled();
    }

    @Override // java.util.concurrent.Future
    public final boolean isDone() {
        return this.future.delegate.isDone();
    }

    @Override // java.util.concurrent.RunnableScheduledFuture
    public final boolean isPeriodic() {
        return false;
    }

    @Override // java.lang.Runnable, java.util.concurrent.RunnableFuture
    public final void run() {
        ResultHandler resultHandler = (ResultHandler) this.completer.getAndSet(null);
        if (resultHandler != null) {
            try {
                // Only Exception is caught and passed to fail. An Error from call propagates out
                // of run, and by then the handler has already been taken from the slot.
                resultHandler.complete(this.callable.call());
            } catch (Exception e) {
                resultHandler.fail(e);
            }
        }
    }

    @Override // java.util.concurrent.Future
    public final Object get(long timeout, TimeUnit timeUnit) throws InterruptedException, TimeoutException {
        return this.future.delegate.get(timeout, timeUnit);
    }

    public HandlerScheduledFuture(Handler handler, long triggerTime, Callable callable) {
        this.triggerTime = triggerTime;
        this.callable = callable;
        this.future = Analytics.createFuture(new a6(this, handler, callable, 1));
    }
}
