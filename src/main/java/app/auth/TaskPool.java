/*
 * Submits AuthBaseTask objects to a thread pool, skipping any task already recorded in futures.
 * Before a task runs, it receives the pool's listener. futures, executor and listener are public
 * and must be set before submitTask is called. Duplicates are detected by the task's equals and
 * hashCode, because the task itself is the map key.
 */
package app.auth;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * 任务池抽象类;
 */
public abstract class TaskPool {

    /**
     * 任务与 Future 的映射
     */
    public ConcurrentHashMap futures;

    /**
     * 线程池;
     */
    public ThreadPoolExecutor executor;

    /**
     * 交给任务的监听;
     */
    public FtpTimeoutCallback listener;

    /**
     * 提交单个任务; 已在队列中的任务不重复提交
     */
    public final synchronized void submitTask(AuthBaseTask task) {
        boolean exist = false;
        // The method already holds this lock, so the inner block simply re-enters it.
        synchronized (this) {
            try {
                exist = futures.containsKey(task);
            } catch (Throwable th) {
                // If the lookup fails, the failure is reported and the task is treated as absent,
                // so it is still submitted.
                ErrorReporter.report(th,"TPool","contain");
                th.printStackTrace();
            }
        }
        // Returns early when the task is already recorded, when no executor is set, or after
        // shutdown.
        if (exist || executor == null || executor.isShutdown()) {
            return;
        }
        task.listener = listener;
        Future future = null;
        try {
            future = executor.submit(task);
            if (future == null) {
                return;
            }
        } catch (RejectedExecutionException e) {
            ErrorReporter.report(e,"TPool","addTask");
            return;
        }
        synchronized (this) {
            try {
                // A task is recorded only after a successful submit, so a rejected task can be
                // offered again later.
                futures.put(task, future);
            } catch (Throwable th) {
                ErrorReporter.report(th,"TPool","addQueue");
                th.printStackTrace();
            }
        }
    }

}
