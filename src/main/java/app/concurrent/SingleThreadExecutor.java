/*
 * Sends each Runnable to a single-thread executor, so tasks run one at a time in submission order
 * on a thread from ExecutorThreadFactory kind 0.
 */
package app.concurrent;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class SingleThreadExecutor implements Executor {
    public static volatile SingleThreadExecutor instance;
    public final ExecutorService executor = Executors.newSingleThreadExecutor(new ExecutorThreadFactory(0));

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        this.executor.execute(runnable);
    }
}
