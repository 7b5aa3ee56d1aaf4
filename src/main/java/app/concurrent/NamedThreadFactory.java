/*
 * Makes threads named by a prefix that kind selects, followed by a per-factory counter.
 * getAndIncrement hands distinct numbers to concurrent newThread calls.
 */
package app.concurrent;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory implements ThreadFactory {
    public final AtomicInteger counter;
    public final int kind;

    public NamedThreadFactory(int kind) {
        this.kind = kind;
        // Kind 1 starts counting at 1 and every other kind starts at 0. So the first kind 1 thread
        // is "disklrucache#1", and the first kind 2 thread is "arch_disk_io_0".
        switch (kind) {
            case 1:
                this.counter = new AtomicInteger(1);
                return;
            case 2:
                this.counter = new AtomicInteger(0);
                return;
            case 3:
                this.counter = new AtomicInteger(0);
                return;
            default:
                this.counter = new AtomicInteger(0);
                return;
        }
    }

    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        switch (this.kind) {
            case 0:
                Thread thread = new Thread(runnable);
                thread.setName("CameraX-camerax_io_" + this.counter.getAndIncrement());
                return thread;
            case 1:
                return new Thread(runnable, "disklrucache#" + this.counter.getAndIncrement());
            case 2:
                Thread thread2 = new Thread(runnable);
                thread2.setName("arch_disk_io_" + this.counter.getAndIncrement());
                return thread2;
            // Kind 3 and any kind outside 0 to 2 get this prefix.
            default:
                Thread thread3 = new Thread(runnable);
                thread3.setName("CameraX-core_camera_" + this.counter.getAndIncrement());
                return thread3;
        }
    }
}
