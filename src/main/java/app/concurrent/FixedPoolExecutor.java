/*
 * Sends each Runnable to a fixed pool of two threads made by NamedThreadFactory kind 0. This class
 * never assigns the volatile instance field.
 */
package app.concurrent;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class FixedPoolExecutor implements Executor {
    public static volatile FixedPoolExecutor instance;
    public final ExecutorService executor = Executors.newFixedThreadPool(2, new NamedThreadFactory(0));

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        this.executor.execute(runnable);
    }
}
