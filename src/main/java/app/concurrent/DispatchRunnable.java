package app.concurrent;

import app.player.PlayState;
import app.player.TrackPlayer;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * The type of the target depends on kind. A target of the wrong type fails with ClassCastException
 * when run.
 */
public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DispatchRunnable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 1:
                ((Runnable) this.target).run();
                return;
            case 3:
                ((ListenableFuture) this.target).cancel(true);
                return;
            case 6:
                while (true) {
                    TrackPlayer animator = (TrackPlayer) this.target;
                    // Keeps advancing until the animator is inactive or reaches FINISH. Each step
                    // holds animator.lock.
                    if (!animator.running || animator.state == PlayState.FINISH) {
                        return;
                    }
                    animator.state = PlayState.MOVING;
                    synchronized (animator.lock) {
                        animator.advance();
                    }
                }
        }
    }
}
