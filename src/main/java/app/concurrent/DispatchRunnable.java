package app.concurrent;

import app.player.PlayState;
import app.player.TrackPlayer;
import com.google.common.util.concurrent.ListenableFuture;

/* Imports of the members below that stay out of the compiler:
import app.home.ui.PageFragmentAdapter;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.core.view.Y_2;
import androidx.lifecycle.LiveData;
import app.auth.NearbySearchCore;
import app.auth.TypedHolder;
import app.auth.ErrorHandler;
import com.amap.api.col._3nl.a6;
import com.amap.api.services.core.AMapException;
import appbar.ToolbarMenuHost;
import appbar.PanelCallback;
import camera.CameraBinder;
import checks.Checks;
import tasks.TaskScheduler;
import tasks.ScheduledTask;
import tasks.TaskGroup;
import autoscroll.AutoScroller;
import autoscroll.ScrollRamp;
import futures.CallbackHolder;
import java.util.WeakHashMap;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.logging.Level;
*/

/**
 * The type of the target depends on kind. A target of the wrong type fails with ClassCastException
 * when run.
 */
public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DispatchRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Runs queued runnables one at a time until the queue is empty. State 4 marks a drain in
     * progress, and a second caller returns at once, which keeps execution serial.
     */
    /* Not compiled: copies of CameraX, okhttp, AndroidX (viewpager2, customview, lifecycle, appcompat, core) and AMap internals (not served, or private in the served versions) that no job reaches.
    public void drainQueue() {
        Runnable runnable;
        int started = 0;
        boolean interrupted = false;
        while (true) {
            try {
                synchronized (((SerialQueue) this.target).queue) {
                    if (started == 0) {
                        SerialQueue serialQueue = (SerialQueue) this.target;
                        if (serialQueue.state == 4) {
                            return;
                        }
                        // runCount goes up once per drain, not once per runnable.
                        serialQueue.runCount++;
                        serialQueue.state = 4;
                        started = 1;
                    }
                    runnable = (Runnable) ((SerialQueue) this.target).queue.poll();
                    // State goes back to 1 under the same lock that saw the queue empty.
                    if (runnable == null) {
                        ((SerialQueue) this.target).state = 1;
                        break;
                    }
                }
                // Clears the interrupt flag before each runnable so one task's interrupt does not
                // reach the next. The flag is restored when the drain ends.
                interrupted |= Thread.interrupted();
                try {
                    runnable.run();
                } catch (RuntimeException e) {
                    // A RuntimeException is logged and draining continues. Errors and other
                    // throwables end the drain.
                    CameraBinder.logException(e, "SequentialExecutor", "Exception while executing runnable " + runnable);
                }
            } catch (Throwable throwable) {
                // Puts back any interrupt that was cleared before rethrowing.
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
                throw throwable;
            }
        }
        if (interrupted) {
            Thread.currentThread().interrupt();
        }
    }
    */

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            /* Not compiled (see drainQueue above).
            case 0:
                a6 resolver = (a6) this.target;
                // Only the caller that takes the completer removes the pending callback. If run
                // already took it, nothing happens.
                if (((HandlerScheduledFuture) resolver.d).completer.getAndSet(null) != null) {
                    ((Handler) resolver.b).removeCallbacks((HandlerScheduledFuture) resolver.d);
                    return;
                }
                return;
            */
            case 1:
                ((Runnable) this.target).run();
                return;
            /* Not compiled (see drainQueue above).
            case 2:
                try {
                    drainQueue();
                    return;
                } catch (Error e) {
                    // Without resetting to 1, state would stay at 4 and every later drain would
                    // return at once, leaving the queue stuck.
                    synchronized (((SerialQueue) this.target).queue) {
                        ((SerialQueue) this.target).state = 1;
                        throw e;
                    }
                }
            */
            case 3:
                ((ListenableFuture) this.target).cancel(true);
                return;
            /* Not compiled (see drainQueue above).
            case 4:
                CallbackHolder callbackHolder = (CallbackHolder) this.target;
                // Releases both references so neither is kept alive by the holder.
                callbackHolder.target = null;
                callbackHolder.callback = null;
                return;
            case 5:
                PageFragmentAdapter adapter = (PageFragmentAdapter) this.target;
                adapter.scheduled = false;
                adapter.cleanUp();
                return;
            */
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
            /* Not compiled (see drainQueue above).
            case 7:
                while (true) {
                    TaskScheduler scheduler = (TaskScheduler) this.target;
                    ScheduledTask task;
                    synchronized (scheduler) {
                        // Only picking the next task holds the scheduler lock. The task itself
                        // runs outside it, and null ends the loop.
                        task = scheduler.nextTask();
                    }
                    if (task == null) {
                        return;
                    }
                    TaskGroup group = task.group;
                    Checks.checkNotNull(group);
                    TaskScheduler runner = (TaskScheduler) this.target;
                    // The log level is checked once per task. startNanos stays -1 when not logging
                    // and is read only when logging.
                    boolean isLoggable = TaskScheduler.logger.isLoggable(Level.FINE);
                    long startNanos;
                    if (isLoggable) {
                        TypedHolder backend = group.scheduler.backend;
                        startNanos = System.nanoTime();
                        UiHelper.logTask(task, group, "starting");
                    } else {
                        startNanos = -1L;
                    }
                    try {
                        TaskScheduler.runTask(runner, task);
                    } catch (Throwable throwable) {
                        try {
                            // keep the worker alive by scheduling another loop before rethrowing
                            ((ThreadPoolExecutor) runner.backend.executor).execute(this);
                            throw throwable;
                        } finally {
                            if (isLoggable) {
                                TypedHolder backend = group.scheduler.backend;
                                UiHelper.logTask(task, group, "failed a run in ".concat(UiHelper.formatDuration(System.nanoTime() - startNanos)));
                            }
                        }
                    }
                    if (isLoggable) {
                        TypedHolder backend = group.scheduler.backend;
                        UiHelper.logTask(task, group, "finished run in ".concat(UiHelper.formatDuration(System.nanoTime() - startNanos)));
                    }
                }
            case 8:
                ((androidx.customview.widget.h_2) this.target).n(0);
                return;
            case 9:
                LiveData liveData = (LiveData) this.target;
                Object pendingValue;
                // Takes the pending value and resets the slot under the lock, then delivers it
                // outside the lock.
                synchronized (liveData.a) {
                    pendingValue = liveData.f;
                    liveData.f = LiveData.k_3;
                }
                liveData.j(pendingValue);
                return;
            case 10:
                NearbySearchCore nearbySearch = (NearbySearchCore) this.target;
                Message message = nearbySearch.handler.obtainMessage();
                // arg1 8 tags the reply. what is 1000 on success or the AMapException error code
                // on failure.
                message.arg1 = 8;
                message.obj = nearbySearch.messageObject;
                try {
                    try {
                        // keeps the checked catch below legal
                        if (false) {
                            throw (AMapException) null;
                        }
                        NearbySearchCore.clearUserInfo(nearbySearch);
                        message.what = 1000;
                    } catch (AMapException e) {
                        message.what = e.getErrorCode();
                        ErrorHandler.report(e, "NearbySearch", "clearUserInfoAsyn");
                    }
                } catch (Throwable throwable) {
                    // On an unexpected throwable the message is still sent, with what possibly
                    // unset, and the throwable is rethrown.
                    Handler failureHandler = nearbySearch.handler;
                    if (failureHandler != null) {
                        failureHandler.sendMessage(message);
                    }
                    throw throwable;
                }
                Handler resultHandler = nearbySearch.handler;
                if (resultHandler == null) {
                    return;
                }
                resultHandler.sendMessage(message);
                return;
            case 11:
                ToolbarMenuHost toolbarHost = (ToolbarMenuHost) this.target;
                PanelCallback callback = toolbarHost.windowCallback;
                Menu menu = toolbarHost.getMenu();
                // Item-change dispatch is paused while the menu is rebuilt and resumed in finally,
                // even if a callback throws.
                MenuBuilder menuBuilder = menu instanceof MenuBuilder ? (MenuBuilder) menu : null;
                if (menuBuilder != null) {
                    menuBuilder.stopDispatchingItemsChanged();
                }
                try {
                    menu.clear();
                    // If either callback declines, the menu is left empty.
                    if (!callback.onCreatePanelMenu(0, menu) || !callback.onPreparePanel(0, null, menu)) {
                        menu.clear();
                    }
                    return;
                } finally {
                    if (menuBuilder != null) {
                        menuBuilder.startDispatchingItemsChanged();
                    }
                }
            default:
                AutoScroller autoScroller = (AutoScroller) this.target;
                if (autoScroller.animating) {
                    ScrollRamp ramp = autoScroller.ramp;
                    // A reset restarts the ramp at the current time. A stopTime of -1 means no
                    // stop has been requested.
                    if (autoScroller.needsReset) {
                        autoScroller.needsReset = false;
                        long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
                        ramp.startTime = currentAnimationTimeMillis;
                        ramp.stopTime = -1L;
                        ramp.deltaTime = currentAnimationTimeMillis;
                        ramp.stopValue = 0.5f;
                    }
                    // Scrolling continues while no stop is set or the ramp-down window has not
                    // passed, and shouldAnimate allows it.
                    if ((ramp.stopTime <= 0 || AnimationUtils.currentAnimationTimeMillis() <= ramp.stopTime + ramp.rampDownDuration) && autoScroller.shouldAnimate()) {
                        View view = autoScroller.target;
                        if (autoScroller.needsCancel) {
                            autoScroller.needsCancel = false;
                            long uptimeMillis = SystemClock.uptimeMillis();
                            // Action 3 is ACTION_CANCEL. It is sent once so the view abandons its
                            // own handling of the current gesture.
                            MotionEvent obtain = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0);
                            view.onTouchEvent(obtain);
                            obtain.recycle();
                        }
                        // A deltaTime of 0 means the ramp was never started.
                        if (ramp.deltaTime == 0) {
                            throw new RuntimeException("Cannot compute scroll delta before calling start()");
                        }
                        long currentAnimationTimeMillis2 = AnimationUtils.currentAnimationTimeMillis();
                        float value = ramp.valueAt(currentAnimationTimeMillis2);
                        long elapsed = currentAnimationTimeMillis2 - ramp.deltaTime;
                        ramp.deltaTime = currentAnimationTimeMillis2;
                        // The factor -4v²+4v is 0 at v=0 and v=1 and peaks at 1 when v=0.5.
                        // Example: 16 ms elapsed, v=0.5, velocity 2 gives 32.0, and the int cast
                        // truncates, so 1.9 becomes 1.
                        float delta = elapsed * ((((-4.0f) * value) * value) + (4.0f * value)) * ramp.velocity;
                        int scrollAmount = (int) delta;
                        autoScroller.listView.scrollListBy(scrollAmount);
                        WeakHashMap weakHashMap = Y_2.a;
                        // Reposts itself for the next animation frame.
                        view.postOnAnimation(this);
                        return;
                    }
                    autoScroller.animating = false;
                    return;
                }
                return;
            */
        }
    }
}
