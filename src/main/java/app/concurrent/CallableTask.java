/*
 * Wraps a target in a Callable whose work depends on kind. Kind 0 runs the target as a Runnable,
 * and any other kind runs cache upkeep on a DiskCache target. Both paths return null.
 */
package app.concurrent;

import app.auth.DiskCache;

import java.io.IOException;
import java.util.concurrent.Callable;

public final class CallableTask implements Callable {
    public final int kind;
    public final Object target;

    public CallableTask(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws IOException {
        switch (this.kind) {
            case 0:
                ((Runnable) this.target).run();
                return null;
            default:
                DiskCache cache = (DiskCache) this.target;
                synchronized (cache) {
                    DiskCache cache2 = (DiskCache) this.target;
                    // When writer is null, no upkeep happens. The check and the upkeep run under
                    // the cache's monitor, so they do not interleave with other code that
                    // synchronizes on the same cache.
                    if (cache2.writer != null) {
                        cache.trimToSize();
                        if (((DiskCache) this.target).rebuildRequired()) {
                            ((DiskCache) this.target).rebuildJournal();
                            ((DiskCache) this.target).redundantOpCount = 0;
                        }
                    }
                }
                return null;
        }
    }
}
