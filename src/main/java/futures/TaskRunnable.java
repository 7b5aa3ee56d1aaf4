/*
 * Runs one of many small jobs chosen by kind, casting target and argument to the types that kind
 * expects, so each creator must pair a kind with matching objects or run fails with
 * ClassCastException. Kinds 0 to 2 finish future chains: 0 delivers a future's outcome to a
 * ResultCallback, 1 is the listener ChainedFuture puts on the function's future, and 2 pushes a
 * ChainedFuture's value into a sink. Kind 3 drains a task queue in batches, kinds 4 to 14 send an
 * upload message, report route failures and drive map overlays, taps, indoor floors, style and
 * logging, and 15 and 16 hand a value to a listener or consumer. Any other kind cancels a scan
 * task.
 */
package futures;

import app.auth.ConfigManager;
import app.auth.ErrorHandler;
import app.auth.ErrorLogger;
import app.auth.NearbyUploader;
import app.coroutine.Log;
import app.coroutine.TaskScheduler;
import app.dispatch.TaskQueue;
import app.floor.FloorScrollTask;
import app.font.FontListener;
import app.result.ResultHandler;
import app.scan.ScanQueue;
import app.scan.ScanTask;
import app.surface.SurfaceConsumer;
import context.LogTags;
import context.ValueSink;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Message;
import android.view.MotionEvent;

import com.amap.api.col._3nl.B_2;
import com.amap.api.col._3nl.H5;
import com.amap.api.col._3nl.J5;
import com.amap.api.col._3nl.N0_2;
import com.amap.api.col._3nl.Q4;
import com.amap.api.col._3nl.U4;
import com.amap.api.col._3nl.Y4;
import com.amap.api.col._3nl.b6;
import com.amap.api.col._3nl.c6;
import com.amap.api.col._3nl.c7;
import com.amap.api.col._3nl.e6;
import com.amap.api.col._3nl.ee;
import com.amap.api.col._3nl.eg;
import com.amap.api.col._3nl.h3_2;
import com.amap.api.col._3nl.i5;
import com.amap.api.col._3nl.q3_2;
import com.amap.api.col._3nl.w4;
import com.amap.api.navi.AMapNaviIndependentRouteListener;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.services.nearby.UploadInfo;
import com.autonavi.base.ae.gmap.GLMapEngine;
import com.autonavi.base.ae.gmap.gloverlay.BaseMapOverlay;
import com.autonavi.base.ae.gmap.gloverlay.CrossVectorOverlay;
import com.autonavi.base.ae.gmap.gloverlay.GLOverlayBundle;
import com.autonavi.base.ae.gmap.gloverlay.RouteOverlayInner;
import com.autonavi.base.amap.api.mapcore.IAMapDelegate;
import com.autonavi.base.amap.mapcore.MapConfig;
import com.google.common.util.concurrent.ListenableFuture;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Vector;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

public final class TaskRunnable implements Runnable {
    public final int kind;
    /**
     * Not final because kind 3 replaces it with each task it polls from the queue.
     */
    public Object target;
    public final Object argument;

    public TaskRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    // Takes the argument before the target; the flag only selects this constructor.
    public TaskRunnable(int kind, Object argument, Object target, boolean argumentFirst) {
        this.kind = kind;
        this.argument = argument;
        this.target = target;
    }

    @Override
    public String toString() {
        // Kind 0 names the ResultCallback it will notify; other kinds use Object's default text.
        switch (this.kind) {
            case 0:
                return TaskRunnable.class.getSimpleName() + "," + ((ResultCallback) this.argument);
            default:
                return super.toString();
        }
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // Calls onSuccess with the target future's value, or onFailure with what ended it.
            case 0: {
                ResultCallback resultCallback = (ResultCallback) this.argument;
                Object result;
                try {
                    result = FragmentAction.getResult((ListenableFuture) this.target);
                } catch (ExecutionException e) {
                    Throwable cause = e.getCause();
                    if (cause == null) {
                        resultCallback.onFailure(e);
                        return;
                    }
                    resultCallback.onFailure(cause);
                    return;
                } catch (RuntimeException e) {
                    resultCallback.onFailure(e);
                    return;
                } catch (Error e) {
                    resultCallback.onFailure(e);
                    return;
                }
                resultCallback.onSuccess(result);
                return;
            }
            // A value goes to the ChainedFuture's callback, a cancelled future cancels the
            // ChainedFuture without interrupting, and a failure sends its cause; chainedFuture is
            // cleared on every path so later get and cancel calls skip it.
            case 1:
                try {
                    ForwardingFuture chained = (ChainedFuture) this.argument;
                    Object uninterruptibly = FragmentAction.getUninterruptibly((ListenableFuture) this.target);
                    ResultHandler resultHandler = chained.callback;
                    if (resultHandler != null) {
                        resultHandler.onSuccess(uninterruptibly);
                    }
                } catch (CancellationException unused) {
                    ((ChainedFuture) this.argument).cancel(false);
                } catch (ExecutionException e) {
                    ForwardingFuture chained = (ChainedFuture) this.argument;
                    Throwable cause = e.getCause();
                    ResultHandler resultHandler = chained.callback;
                    if (resultHandler != null) {
                        resultHandler.onFailure(cause);
                    }
                } finally {
                    ((ChainedFuture) this.argument).chainedFuture = null;
                }
                return;
            // ChainedFuture.get blocks until the chain finishes and rethrows its failure
            // unchecked, so a failed chain does not reach the sink.
            case 2: {
                Object value = ((ChainedFuture) this.argument).get();
                ((ValueSink) this.target).setValue(value);
                return;
            }
            case 3: {
                // Runs queued tasks one after another; after 16 it hands itself back to the scheduler if that one is busy.
                int count = 0;
                TaskQueue taskQueue;
                TaskScheduler scheduler;
                // Each pass runs the current target, logging rather than propagating its failure,
                // then polls the next task into target; an empty queue ends the run.
                while (true) {
                    try {
                        ((Runnable) this.target).run();
                    } catch (Throwable throwable) {
                        Log.error(LogTags.TAG, throwable);
                    }
                    taskQueue = (TaskQueue) this.argument;
                    Runnable runnable = taskQueue.poll();
                    if (runnable == null) {
                        return;
                    }
                    this.target = runnable;
                    // count is never reset, so from the sixteenth task on the scheduler is asked
                    // after every task, and while it is not busy the loop keeps draining.
                    if (++count < 16) {
                        continue;
                    }
                    scheduler = taskQueue.scheduler;
                    if (scheduler.isBusy()) {
                        break;
                    }
                }
                // target already holds the polled task that has not run yet, so it runs first when
                // the scheduler runs this object again.
                scheduler.reschedule(taskQueue, this);
                return;
            }
            case 4: {
                NearbyUploader nearbyUploader = (NearbyUploader) this.argument;
                try {
                    Message obtainMessage = nearbyUploader.handler.obtainMessage();
                    obtainMessage.arg1 = 10;
                    obtainMessage.obj = nearbyUploader.payload;
                    UploadInfo uploadInfo = (UploadInfo) this.target;
                    // When useCached is set a fixed what code is sent instead of one resolved from
                    // the UploadInfo target.
                    obtainMessage.what = nearbyUploader.useCached ? 2200 : nearbyUploader.resolveWhat(uploadInfo);
                    nearbyUploader.handler.sendMessage(obtainMessage);
                } catch (Throwable throwable) {
                    // Any failure building or sending the message goes to ErrorHandler and is not
                    // thrown.
                    ErrorHandler.handle(throwable, "NearbySearch", "uploadNearbyInfoAsyn");
                }
                return;
            }
            case 5: {
                N0_2 routeSource = (N0_2) this.argument;
                // No failure is reported when the argument holds no route listener.
                AMapNaviIndependentRouteListener routeListener = (AMapNaviIndependentRouteListener) routeSource.c;
                if (routeListener != null) {
                    routeListener.onIndependentCalculateFail((AMapCalcRouteResult) this.target);
                }
                return;
            }
            case 6: {
                J5 mapDelegate = (J5) this.argument;
                // Only when the argument's field p is false: its stored building info, if any, is
                // applied, then the target view is set to View.GONE (8); a failure while applying
                // is printed and the view is still hidden.
                if (!mapDelegate.p) {
                    try {
                        B_2 buildingInfo = mapDelegate.t;
                        if (buildingInfo != null) {
                            mapDelegate.setIndoorBuildingInfo(buildingInfo);
                        }
                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                    }
                    ((ee) this.target).setVisibility(8);
                }
                return;
            }
            case 7:
                try {
                    J5 mapDelegate = (J5) this.argument;
                    // The target bytes go to the engine unchanged; any failure, a missing engine
                    // included, is only printed.
                    mapDelegate.U.setTrafficStyleWithTextureData(mapDelegate.n, (byte[]) this.target);
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
                return;
            case 8: {
                J5 mapDelegate = (J5) this.argument;
                // The target overlay is added only when the engine and its overlay bundle both
                // exist; otherwise nothing happens.
                GLMapEngine engine = mapDelegate.U;
                if (engine != null) {
                    GLOverlayBundle overlayBundle = engine.getOverlayBundle(mapDelegate.n);
                    if (overlayBundle != null) {
                        overlayBundle.addOverlay((CrossVectorOverlay) this.target);
                    }
                }
                return;
            }
            case 9: {
                J5 mapDelegate = (J5) this.argument;
                GLMapEngine engine = mapDelegate.U;
                if (engine != null) {
                    GLOverlayBundle overlayBundle = engine.getOverlayBundle(mapDelegate.n);
                    if (overlayBundle != null) {
                        overlayBundle.addOverlay((RouteOverlayInner) this.target);
                    }
                }
                return;
            }
            case 10: {
                J5 mapDelegate = (J5) this.argument;
                GLMapEngine engine = mapDelegate.U;
                // As in kinds 8 and 9, a missing engine or overlay bundle skips the removal.
                if (engine != null) {
                    GLOverlayBundle overlayBundle = engine.getOverlayBundle(mapDelegate.n);
                    if (overlayBundle != null) {
                        overlayBundle.removeOverlay((BaseMapOverlay) this.target);
                    }
                }
                return;
            }
            case 11: {
                MotionEvent motionEvent = (MotionEvent) this.target;
                // A null engine on the argument makes the call throw, and that exception is only
                // printed.
                try {
                    ((J5) this.argument).U.addGestureSingleTapMessage(motionEvent.getX(), motionEvent.getY());
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
                return;
            }
            case 12: {
                H5 indoorHandler = (H5) this.argument;
                eg floorSelector = (eg) this.target;
                try {
                    // The active floor's index is looked up in the selector's list d only when
                    // that list is neither null nor empty.
                    floorSelector.b(indoorHandler.a.t.floor_names);
                    String activeFloorName = indoorHandler.a.t.activeFloorName;
                    ArrayList floors = floorSelector.d;
                    if (floors != null && floors.size() != 0) {
                        int indexOf = floorSelector.d.indexOf(activeFloorName);
                        int size = floorSelector.d.size();
                        int offset = floorSelector.j;
                        // For 5 floors, j of 2 and the active floor at index 1, scroll is 5 - 2 -
                        // 1 - 1 = 1 and l becomes 3; a name missing from the list gives index -1
                        // and scroll 3.
                        int scroll = size - offset - 1 - indexOf;
                        floorSelector.l = offset + scroll;
                        floorSelector.post(new FloorScrollTask(scroll, 1, floorSelector));
                    }
                    // A selector that is not VISIBLE (0) is made visible, whether or not the list
                    // was scrolled.
                    int visible = 1;
                    if (floorSelector.getVisibility() != 0) {
                        visible = 0;
                    }
                    if (visible == 0) {
                        floorSelector.setVisibility(0);
                    }
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
                return;
            }
            case 13:
                // The class lock serializes these writes with any other code locking the same
                // class.
                synchronized (c6.class) {
                    try {
                        // The target string is hashed with the algorithm named by w4.n's result; a
                        // digest failure is logged and leaves bytes null, after which the
                        // conversion may fail and leave hash null.
                        byte[] bytes = w4.i((String) this.target);
                        String algorithm = w4.n("ETUQ1");
                        try {
                            MessageDigest instance = MessageDigest.getInstance(algorithm);
                            instance.update(bytes);
                            bytes = instance.digest();
                        } catch (Throwable throwable) {
                            ErrorLogger.log(throwable, "MD5", "gmb");
                            bytes = null;
                        }
                        String hash = null;
                        try {
                            hash = w4.s(bytes);
                        } catch (Throwable throwable) {
                            ErrorLogger.log(throwable, "ut", "h2s");
                        }
                        b6 logConfig = q3_2.a();
                        Context context = (Context) this.argument;
                        Vector vector = Q4.b;
                        q3_2.f(context, logConfig, "j", 50, 102400, "10");
                        if (logConfig.e == null) {
                            logConfig.e = new i5(new i5(new i5(3), 4), 2);
                        }
                        // The record stored under the hash joins a formatted current timestamp
                        // with the target string as its details.
                        h3_2.j(hash, w4.i(" \"timestamp\":\"" + w4.a(System.currentTimeMillis(), "yyyyMMdd HH:mm:ss") + "\",\"details\":" + ((String) this.target)), logConfig);
                    } catch (Throwable throwable) {
                        // Any failure in the whole write is reported and swallowed, so this kind
                        // never throws.
                        U4.k(throwable, "mam", "ap");
                    }
                }
                return;
            case 14: {
                IAMapDelegate mapDelegate = (IAMapDelegate) this.target;
                // Pro function authorization is switched off first; the custom style is reapplied
                // and reloaded only when the config still uses pro functions.
                if (mapDelegate.getMapConfig() != null) {
                    MapConfig mapConfig = mapDelegate.getMapConfig();
                    mapConfig.setProFunctionAuthEnable(false);
                    if (mapConfig.isUseProFunction()) {
                        mapDelegate.setMapCustomEnable(mapConfig.isCustomStyleEnable(), true);
                        mapDelegate.reloadMapCustomStyle();
                        Context context = null;
                        // The context comes from a weak reference that may already be cleared, in
                        // which case nothing more is done.
                        Reference contextReference = (WeakReference) ((c7) this.argument).g;
                        if (contextReference != null) {
                            context = (Context) contextReference.get();
                        }
                        if (context != null) {
                            e6.f("key:" + Y4.C(context));
                        }
                    }
                }
                return;
            }
            case 15: {
                // Nothing happens if the target has no font listener registered.
                FontListener fontListener = ((ConfigManager) this.target).fontListener;
                if (fontListener != null) {
                    fontListener.onFontRetrieved((Typeface) this.argument);
                }
                return;
            }
            case 16:
                ((SurfaceConsumer) this.target).accept(this.argument);
                return;
            default: {
                // Any kind not listed above lands here: the target scan task is marked cancelled
                // and removed from the argument queue's task list.
                ScanTask scanTask = (ScanTask) this.target;
                scanTask.cancelled = true;
                ((ScanQueue) this.argument).tasks.remove(scanTask);
                return;
            }
        }
    }
}
