/*
 * Runs the owner's blocking work with the cache and listener while holding one permit, so the
 * semaphore caps how many run at once.
 */
package app.suspend

import app.suspend.RetryConfig
import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.sync.Semaphore

class SuspendingSemaphoreTask(
    val owner: TaskSource,
    val cache: RetryConfig,
    val semaphore: Semaphore,
    val listener: TaskListener,
) : SuspendTask {

    override suspend fun runSuspending(): TaskResult {
        semaphore.acquire()
        return try {
            // The work runs interruptibly, so cancelling the coroutine interrupts the blocked
            // thread, and the permit is still released.
            runInterruptible {
                owner.run(cache, listener)
            }
        } finally {
            semaphore.release()
        }
    }
}
