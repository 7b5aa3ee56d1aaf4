/*
 * Waits for the input future in run, passes its value to an AsyncFunction and follows the returned
 * future, reporting the chained value or any failure to the inherited callback when one is set.
 * Because run counts doneLatch down on every exit, both get methods wait on the input, then on the
 * latch, then on the chained future before reading the delegate, which the implicitly called
 * no-argument ForwardingFuture constructor creates. Cancel sends its interrupt flag to run through
 * resultQueue and also cancels the input and chained futures.
 */
package futures;

import app.concurrent.UiHelper;
import app.result.ResultHandler;

import com.google.common.util.concurrent.ListenableFuture;

import java.lang.reflect.UndeclaredThrowableException;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Applies a function to the result of an input future and completes with the future that the
 * function returns.
 */
public final class ChainedFuture extends ForwardingFuture implements Runnable {
    /**
     * Volatile because run publishes it, the kind 1 TaskRunnable listener clears it, and get and
     * cancel read it from other threads.
     */
    public volatile ListenableFuture chainedFuture;
    /**
     * Holds the flag put by a successful cancel; run takes it only when the function's future
     * arrives after the delegate was cancelled.
     */
    public final LinkedBlockingQueue<Boolean> resultQueue = new LinkedBlockingQueue<>(1);
    public final CountDownLatch doneLatch = new CountDownLatch(1);
    public AsyncFunction function;
    public ListenableFuture inputFuture;

    @Override
    public final Object get() {
        try {
            if (!this.delegate.isDone()) {
                Future future = this.inputFuture;
                if (future != null) {
                    future.get();
                }
                this.doneLatch.await();
                Future future2 = this.chainedFuture;
                if (future2 != null) {
                    future2.get();
                }
            }
            return this.delegate.get();
        } catch (Throwable throwable) {
            // Checked exceptions, InterruptedException included, leave through sneakyThrow
            // unchanged and undeclared.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public final Object get(long timeout, TimeUnit unit)
            throws InterruptedException, ExecutionException, TimeoutException {
        // One nanosecond budget is shared by the waits. For example, 2 seconds becomes
        // 2,000,000,000 ns; if the input takes 0.5 s and the latch 0.3 s, the chained future and
        // then the delegate are each given the remaining 1,200,000,000 ns.
        if (!this.delegate.isDone()) {
            TimeUnit nanoseconds = TimeUnit.NANOSECONDS;
            if (unit != nanoseconds) {
                timeout = nanoseconds.convert(timeout, unit);
                unit = nanoseconds;
            }
            Future future = this.inputFuture;
            long elapsed = 0;
            if (future != null) {
                long nanoTime = System.nanoTime();
                future.get(timeout, unit);
                timeout -= Math.max(0L, System.nanoTime() - nanoTime);
            }
            long startTime = System.nanoTime();
            if (this.doneLatch.await(timeout, unit)) {
                long endTime = System.nanoTime();
                if (endTime > startTime) {
                    elapsed = endTime - startTime;
                }
                timeout -= elapsed;
                Future future2 = this.chainedFuture;
                if (future2 != null) {
                    future2.get(timeout, unit);
                }
            } else {
                throw new TimeoutException();
            }
        }
        return this.delegate.get(timeout, unit);
    }

    public ChainedFuture(AsyncFunction function, ListenableFuture inputFuture) {
        this.function = function;
        inputFuture.getClass();
        this.inputFuture = inputFuture;
    }

    /**
     * Retries take after each interrupt and sets the thread's interrupt flag again once it returns
     * or throws, so the caller still sees the interrupt.
     */
    public static Object takeUninterruptibly(LinkedBlockingQueue queue) {
        boolean interrupted = false;
        while (true) {
            try {
                Object take = queue.take();
                if (!interrupted) {
                    return take;
                }
                Thread.currentThread().interrupt();
                return take;
            } catch (InterruptedException unused) {
                interrupted = true;
            } catch (Throwable throwable) {
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
                throw throwable;
            }
        }
    }

    @Override
    public final boolean cancel(boolean mayInterruptIfRunning) {
        if (!this.delegate.cancel(mayInterruptIfRunning)) {
            return false;
        }
        boolean interrupted = false;
        while (true) {
            try {
                // Put uninterruptibly so run, which may be blocked in takeUninterruptibly, cancels
                // the function's future with the same mayInterruptIfRunning value.
                this.resultQueue.put(Boolean.valueOf(mayInterruptIfRunning));
                break;
            } catch (InterruptedException unused) {
                interrupted = true;
            } catch (Throwable throwable) {
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
                throw throwable;
            }
        }
        if (interrupted) {
            Thread.currentThread().interrupt();
        }
        Future future = this.inputFuture;
        if (future != null) {
            future.cancel(mayInterruptIfRunning);
        }
        Future future2 = this.chainedFuture;
        if (future2 != null) {
            future2.cancel(mayInterruptIfRunning);
        }
        return true;
    }

    @Override
    public final void run() {
        try {
            Object uninterruptibly;
            try {
                // Blocks until the input completes; a cancelled input cancels this future without
                // interrupting, and a failed input reports its cause without calling the function.
                uninterruptibly = FragmentAction.getUninterruptibly(this.inputFuture);
            } catch (CancellationException unused) {
                cancel(false);
                return;
            } catch (ExecutionException e) {
                Throwable cause = e.getCause();
                ResultHandler resultHandler = this.callback;
                if (resultHandler != null) {
                    resultHandler.onFailure(cause);
                }
                return;
            }
            ListenableFuture future = this.function.apply(uninterruptibly);
            // Published before the cancellation check, so a cancel running at the same time either
            // sees this future and cancels it or finds the delegate cancelled here.
            this.chainedFuture = future;
            if (this.delegate.isCancelled()) {
                // Waits for the flag that cancel puts after its delegate cancel succeeds, then
                // drops the reference.
                future.cancel(((Boolean) takeUninterruptibly(this.resultQueue)).booleanValue());
                this.chainedFuture = null;
            } else {
                // The kind 1 TaskRunnable delivers the chained future's outcome to the callback on
                // the UI helper's executor and clears chainedFuture afterwards.
                future.addListener(new TaskRunnable(1, this, future, false), UiHelper.executor());
            }
        } catch (UndeclaredThrowableException e2) {
            Throwable cause2 = e2.getCause();
            ResultHandler resultHandler2 = this.callback;
            if (resultHandler2 != null) {
                resultHandler2.onFailure(cause2);
            }
        } catch (Exception e3) {
            ResultHandler resultHandler3 = this.callback;
            if (resultHandler3 != null) {
                resultHandler3.onFailure(e3);
            }
        } catch (Error e4) {
            ResultHandler resultHandler4 = this.callback;
            if (resultHandler4 != null) {
                resultHandler4.onFailure(e4);
            }
        } finally {
            // Releases the function and input and counts the latch down on every path, so get
            // callers blocked on the latch continue even after a failure.
            this.function = null;
            this.inputFuture = null;
            this.doneLatch.countDown();
        }
    }

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // Erasure makes the cast unchecked, so the throwable is thrown as it is; the return type
        // only lets callers write throw.
        throw (T) throwable;
    }
}
