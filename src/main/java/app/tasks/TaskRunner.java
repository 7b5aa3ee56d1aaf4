package app.tasks;

import android.util.Log;
import android.widget.TextView;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import app.auth.FtpTimeoutCallback;
import app.bridge.TrackPlaybackFragment;
import app.camera2.NewPhotoActHandler;
import app.login.ResultPopup;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.tellevan.terminal.base.ResultInfo;
import com.tellevan.terminal.base.UpdateInfo;
import com.tellevan.terminal.databinding.PopupUpdateBinding;
import com.tellevan.terminal.ui.main.HomeActivity;
import java.util.Objects;
import kotlin.Lazy;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/* Imports of actions 0-4 and 7-27 below, which stay out of the compiler:
import processing.GlRenderer;
import processing.PendingRequest;
import processing.SurfaceOutputEntry;
import processing.SurfaceProcessor;
import processing.SurfaceResultListener;
import preview.CallbackRegistry;
import preview.PendingListener;
import preview.SurfaceViewPreview;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.hardware.camera2.TotalCaptureResult;
import android.os.Handler;
import android.os.Looper;
import android.util.ArrayMap;
import android.util.Size;
import android.view.Surface;
import androidx.camera.view.PreviewView;
import androidx.profileinstaller.ProfileInstallerInitializer;
import app.auth.ConfigManager;
import com.amap.api.col._3nl.g0_2;
import compat.QueuedTaskExecutor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Random;
import java.util.concurrent.atomic.AtomicReference;
import session.CameraSession;
import session.CameraStatusSnapshot;
import session.CaptureResultDispatcher;
import session.ResultListener;
import session.SessionControl;
import session.SessionUpdateWaiter;
import app.camera.analysis.CaptureException;
import app.camera.analysis.CapturedImage;
import app.camera.analysis.CoordinateConverter;
import app.camera.analysis.ImageDelivery;
import app.camera.analysis.PreviewOutput;
import app.camera.analysis.PreviewSurfaceRequest;
import app.camera.analysis.StatusValue;
import app.camera.analysis.SurfaceOutputEvent;
import app.camera.config.CaptureListener;
import app.camera.config.CaptureResultData;
import app.camera.config.StateObserver;
import app.camera.config.UseCaseAttachInfo;
import app.ui.Analytics;
import app.concurrent.BoundExecutor;
import app.concurrent.UiHelper;
import futures.FragmentAction;
import callbacks.CallbackDispatcher;
import util.ValueConsumer;
import fonts.FontResultCallback;
import completion.ResultHandler;
import usecase.TrackedUseCase;
import recycling.Invalidatable;
import capture.CaptureCallbackHost;
import capture.CaptureInput;
import capture.CaptureProcessor;
import capture.CaptureQueue;
import capture.CaptureTask;
import capture.CaptureTracker;
import support.StateChecks;
*/

/**
 * One Runnable type for many small jobs. The action selects a branch and fixes the expected types
 * of target and argument, and a mismatch throws ClassCastException. Any action not listed, such as
 * 29, runs the final else branch.
 */
public final class TaskRunner implements Runnable {
    public final int action;
    public final Object target;
    public final Object argument;

    public TaskRunner(int action, Object target, Object argument) {
        this.action = action;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        //noinspection IfCanBeSwitch
        /* Actions 0-4 and 7-27 copy CameraX, profileinstaller and font-loader internals (not served) that no job
           runs; they stay here as written, out of the compiler.
        if (action == 0)  {
            ProfileInstallerInitializer initializer = (ProfileInstallerInitializer) target;
            initializer.getClass();
            Handler handler = HandlerFactory.createAsync(Looper.getMainLooper());
            Context context = (Context) argument;
            // Start profile installation after a short random delay
            handler.postDelayed(new StartupTask(context, 0), 5000 + new Random().nextInt(Math.max(1000, 1)));
        }  else if (action == 1) {
            SurfaceProcessor processor = (SurfaceProcessor) target;
            SurfaceOutputEntry outputConfig = (SurfaceOutputEntry) argument;
            BoundExecutor executor = processor.executor;
            CallbackDispatcher onOutputEvent = new CallbackDispatcher(1, processor, outputConfig);
            boolean closeRequested;
            // The executor and listener are stored under the entry's lock together with the read
            // of closeRequested. A close requested earlier is then acted on once a listener
            // exists.
            synchronized (outputConfig.lock) {
                outputConfig.callbackExecutor = executor;
                outputConfig.eventListener = onOutputEvent;
                closeRequested = outputConfig.closeRequested;
            }
            // requestClose is called only after the lock is released.
            if (closeRequested) {
                outputConfig.requestClose();
            }
            Surface surface = outputConfig.surface;
            GlRenderer textureRenderer = processor.renderer;
            // The renderer is initialized and checked for the GL thread before its surface map is
            // touched.
            textureRenderer.ensureInitialized(true);
            textureRenderer.ensureGlThread();
            HashMap renderTargets = textureRenderer.outputSurfaces;
            // An existing entry for the same surface is kept, and only new surfaces start as
            // NO_OUTPUT.
            if (!renderTargets.containsKey(surface)) {
                renderTargets.put(surface, GlRenderer.NO_OUTPUT);
            }
            processor.outputSurfaces.put(outputConfig, surface);
        }  else if (action == 2) {
            ((SurfaceProcessor) target).pendingRequests.add((PendingRequest) argument);
        }  else if (action == 3) {
            // Creates one input SurfaceTexture on the renderer's texture and counts it in
            // inputSurfaceCount.
            SurfaceProcessor processor = (SurfaceProcessor) target;
            processor.inputSurfaceCount++;
            GlRenderer textureRenderer = processor.renderer;
            textureRenderer.ensureInitialized(true);
            textureRenderer.ensureGlThread();
            int textureId = textureRenderer.textureId;
            SurfaceTexture surfaceTexture = new SurfaceTexture(textureId);
            PreviewSurfaceRequest surfaceRequest = (PreviewSurfaceRequest) argument;
            Size resolution = surfaceRequest.resolution;
            // The buffer takes the request's resolution, for example 1920x1080 gives a 1920x1080
            // default buffer.
            surfaceTexture.setDefaultBufferSize(resolution.getWidth(), resolution.getHeight());
            Surface surface = new Surface(surfaceTexture);
            SurfaceResultListener surfaceResultListener = new SurfaceResultListener(processor, surfaceTexture, surface);
            surfaceRequest.provideSurface(surface, processor.executor, surfaceResultListener);
            Handler glHandler = processor.glHandler;
            // Frame-available callbacks go to the processor and are delivered on glHandler.
            surfaceTexture.setOnFrameAvailableListener(processor, glHandler);
        }  else if (action == 4) {
            SurfaceOutputEntry outputConfig = (SurfaceOutputEntry) target;
            AtomicReference surfaceReference = (AtomicReference) argument;
            ValueConsumer listener = (ValueConsumer) surfaceReference.get();
            // getClass() throws NullPointerException when outputConfig is null. The consumer is
            // read from the reference when this runs, not when it was posted.
            outputConfig.getClass();
            listener.accept(new SurfaceOutputEvent(outputConfig));
        */
        if (action < 5) {
        }  else if (action == 5) {
            // Points are ignored while playback is running.
            TrackPlaybackFragment fragment = (TrackPlaybackFragment) target;
            if (!fragment.isPlaying) {
                Polyline route = fragment.route;
                LatLng point = (LatLng) argument;
                if (route == null) {
                    PolylineOptions options = fragment.getRouteOptions();
                    // The first point creates the polyline holding only that point, and the camera
                    // moves to it.
                    options.setPoints(CollectionsKt.arrayListOf(point));
                    AMap map = fragment.map;
                    fragment.route = map != null ? map.addPolyline(fragment.getRouteOptions()) : null;
                    AMap map2 = fragment.map;
                    Intrinsics.checkNotNull(map2);
                    map2.animateCamera(CameraUpdateFactory.newLatLng(point));
                }  else {
                    // Later points are appended to the shared options, which are then reapplied to
                    // the existing polyline.
                    fragment.getRouteOptions().add(point);
                    Polyline polyline = fragment.route;
                    if (polyline != null) {
                        polyline.setOptions(fragment.getRouteOptions());
                    }
                }
            }
        }  else if (action == 6) {
            // Shows the update popup at the window origin, then fills in the description and
            // version name from the update result.
            HomeActivity activity = (HomeActivity) target;
            Lazy popupLazy = activity.updatePopupLazy;
            ((ResultPopup) popupLazy.getValue()).showAtLocation(activity.getWindow().getDecorView(), 0, 0, 0);
            ResultPopup resultPopup = (ResultPopup) popupLazy.getValue();
            ResultInfo result = ((UpdateInfo) argument).getResult();
            resultPopup.result = result;
            PopupUpdateBinding binding = resultPopup.binding;
            TextView descText = binding.tvUpdateDesc;
            Intrinsics.checkNotNull(result);
            descText.setText(result.getUpdateDesc());
            ResultInfo result2 = resultPopup.result;
            Intrinsics.checkNotNull(result2);
            String versionName = result2.getVersionName();
            binding.tvVersionName.setText(versionName);
        /* Actions 7-27, out of the compiler (see above):
        }  else if (action == 7) {
            // Passes the surface request to the configured PreviewView.
            ConfigManager configManager = (ConfigManager) target;
            PreviewSurfaceRequest surfaceRequest = (PreviewSurfaceRequest) argument;
            PreviewView previewView = (PreviewView) configManager.previewView;
            previewView.k.r(surfaceRequest);
        }  else if (action == 8) {
            SurfaceViewPreview preview = (SurfaceViewPreview) target;
            PreviewSurfaceRequest request = (PreviewSurfaceRequest) argument;
            PreviewSurfaceRequest surfaceRequest = preview.surfaceRequest;
            if (surfaceRequest != null) {
                // The stored request is cleared only if it is the same instance, so a newer
                // request stays. The pending listener is notified and cleared either way.
                if (surfaceRequest == request) {
                    preview.surfaceRequest = null;
                    preview.targetSize = null;
                }
            }
            PendingListener pendingListener = preview.pendingListener;
            if (pendingListener != null) {
                pendingListener.notifyDone();
                preview.pendingListener = null;
            }
        }  else if (action == 9) {
            ((FontResultCallback) target).onFontRetrieved((Typeface) argument);
        }  else if (action == 10) {
            Runnable runnable = (Runnable) argument;
            QueuedTaskExecutor taskExecutor = (QueuedTaskExecutor) target;
            taskExecutor.getClass();
            // finally schedules the next queued task even when this one throws, so the queue keeps
            // draining.
            try {
                runnable.run();
            } finally {
                taskExecutor.scheduleNext();
            }
        }  else if (action == 11) {
            // Submits a session update and links the waiter for that update id to resultHandler.
            SessionControl control = (SessionControl) target;
            ResultHandler resultHandler = (ResultHandler) argument;
            long sessionUpdateId = control.submitSessionUpdate();
            FragmentAction.propagate(true, Analytics.wrap(new SessionUpdateWaiter(control, sessionUpdateId)), resultHandler, UiHelper.directExecutor());
        }  else if (action == 12) {
            // The listener is removed from both the set and the executor map, keeping the two in
            // step.
            CallbackRegistry registry = ((SessionControl) target).callbackRegistry;
            HashSet callbacks = (HashSet) registry.callbacks;
            CaptureListener listener = (CaptureListener) argument;
            callbacks.remove(listener);
            ((ArrayMap) registry.executors).remove(listener);
        }  else if (action == 13) {
            CaptureResultData resultData = (CaptureResultData) argument;
            CaptureListener listener = (CaptureListener) target;
            listener.onCompleted(resultData);
        }  else if (action == 14) {
            g0_2 failure = (g0_2) argument;
            CaptureListener listener = (CaptureListener) target;
            listener.onFailed(failure);
        }  else if (action == 15) {
            CaptureResultDispatcher dispatcher = (CaptureResultDispatcher) target;
            // Finished listeners are collected and removed after the loop. Removing them from the
            // HashSet while iterating would throw ConcurrentModificationException.
            HashSet finished = new HashSet<>();
            HashSet listeners = (HashSet) dispatcher.listeners;
            // Listeners that report completion are removed after this result
            for (ResultListener listener : (HashSet<ResultListener>) listeners) {
                if (listener.onResult((TotalCaptureResult) argument)) {
                    finished.add(listener);
                }
            }
            if (!finished.isEmpty()) {
                listeners.removeAll(finished);
            }
        }  else if (action == 16) {
            // Answers whether the repeating use case is attached, and gives false when there is
            // none.
            ResultHandler resultHandler = (ResultHandler) argument;
            CameraSession camera = (CameraSession) target;
            TrackedUseCase useCase = camera.repeatingUseCase;
            if (useCase == null) {
                resultHandler.set(Boolean.FALSE);
            }  else {
                String useCaseId = CameraSession.useCaseId(useCase);
                resultHandler.set(camera.attachState.isUseCaseAttached(useCaseId));
            }
        }  else if (action == 17) {
            SurfaceTexture surfaceTexture2 = (SurfaceTexture) argument;
            Surface surface2 = (Surface) target;
            // The Surface is released before the SurfaceTexture it was built on.
            surface2.release();
            surfaceTexture2.release();
        }  else if (action == 18) {
            CameraSession camera = (CameraSession) target;
            String useCaseId = (String) argument;
            // An entry is dropped only when it is neither active nor attached. The session config
            // is rebuilt even for an unknown id.
            camera.debugLog("Use case " + useCaseId + " INACTIVE", null);
            LinkedHashMap useCaseStates = (LinkedHashMap) camera.attachState.useCaseStates;
            if (useCaseStates.containsKey(useCaseId)) {
                UseCaseAttachInfo attachInfo = (UseCaseAttachInfo) useCaseStates.get(useCaseId);
                attachInfo.active = false;
                if (!attachInfo.attached) {
                    useCaseStates.remove(useCaseId);
                }
            }
            camera.updateSessionConfig();
        }  else if (action == 19) {
            // getClass() throws NullPointerException when snapshot is null, before the observer is
            // called.
            CameraStatusSnapshot snapshot = (CameraStatusSnapshot) target;
            StateObserver observer = (StateObserver) argument;
            snapshot.getClass();
            observer.onUpdate(snapshot);
        }  else if (action == 20) {
            // The target must be non-null, while the second item is optional.
            Invalidatable first = (Invalidatable) target;
            first.invalidate();
            Invalidatable second = (Invalidatable) argument;
            if (second != null) {
                second.invalidate();
            }
        }  else if (action == 21) {
            StatusValue statusValue = (StatusValue) target;
            StateObserver observer = (StateObserver) argument;
            // getClass() throws NullPointerException when statusValue is null, before the observer
            // is called.
            statusValue.getClass();
            observer.onUpdate(statusValue);
        }  else if (action == 22) {
            PreviewOutput previewOutput = (PreviewOutput) target;
            PreviewSurfaceRequest surfaceRequest = (PreviewSurfaceRequest) argument;
            previewOutput.onSurfaceRequested(surfaceRequest);
        }  else if (action == 23) {
            // Processes the capture in memory when there are no output options, otherwise to a
            // file. Every outcome is posted to the main thread as action 24, 25 or 26.
            CaptureProcessor processor = (CaptureProcessor) target;
            CaptureInput request = (CaptureInput) argument;
            CaptureTask captureTask = request.task;
            try {
                if (captureTask.outputOptions == null) {
                    CapturedImage capturedImage = processor.processInMemory(request);
                    UiHelper.mainThreadExecutor().execute(new TaskRunner(24, captureTask, capturedImage));
                }  else {
                    FtpTimeoutCallback savedResult = processor.processToFile(request);
                    UiHelper.mainThreadExecutor().execute(new TaskRunner(25, captureTask, savedResult));
                }
            } catch (CaptureException captureException) {
                UiHelper.mainThreadExecutor().execute(new TaskRunner(26, captureTask, captureException));
            } catch (OutOfMemoryError error) {
                String message = "Processing failed due to low memory.";
                CaptureException captureException = new CaptureException(message, error);
                UiHelper.mainThreadExecutor().execute(new TaskRunner(26, captureTask, captureException));
            } catch (RuntimeException error2) {
                String message = "Processing failed.";
                CaptureException captureException = new CaptureException(message, error2);
                UiHelper.mainThreadExecutor().execute(new TaskRunner(26, captureTask, captureException));
            }
        }  else if (action == 24) {
            // Main-thread completion for an in-memory image.
            CaptureTask captureTask = (CaptureTask) target;
            CapturedImage capturedImage = (CapturedImage) argument;
            CaptureTracker tracker = captureTask.tracker;
            CoordinateConverter.checkMainThread();
            // An aborted tracker drops the result without any callback.
            if (!tracker.aborted) {
                String message = "onImageCaptured() must be called before onFinalResult()";
                // The capture request's completion future must already be done before the final
                // result is marked.
                StateChecks.check(message, tracker.captureRequest.completionFuture.isDone());
                tracker.markCompleted();
                CaptureCallbackHost callbackHost = tracker.callbackHost;
                ImageDelivery callbackTask = new ImageDelivery(callbackHost, capturedImage);
                callbackHost.executor.execute(callbackTask);
            }
        }  else if (action == 25) {
            // Main-thread completion for a saved file. Delivery goes through action 29, which
            // reaches the final else branch.
            CaptureTask captureTask = (CaptureTask) target;
            FtpTimeoutCallback savedResult = (FtpTimeoutCallback) argument;
            CaptureTracker tracker = captureTask.tracker;
            CoordinateConverter.checkMainThread();
            if (!tracker.aborted) {
                String message = "onImageCaptured() must be called before onFinalResult()";
                StateChecks.check(message, tracker.captureRequest.completionFuture.isDone());
                tracker.markCompleted();
                CaptureCallbackHost callbackHost = tracker.callbackHost;
                TaskRunner callbackTask = new TaskRunner(29, callbackHost, savedResult);
                callbackHost.executor.execute(callbackTask);
            }
        }  else if (action == 26) {
            // Main-thread completion for a failure, delivered through action 28 on the host's
            // executor.
            CaptureTask captureTask = (CaptureTask) target;
            CaptureException captureException = (CaptureException) argument;
            CaptureTracker tracker = captureTask.tracker;
            CoordinateConverter.checkMainThread();
            if (!tracker.aborted) {
                String message = "onImageCaptured() must be called before onFinalResult()";
                StateChecks.check(message, tracker.captureRequest.completionFuture.isDone());
                tracker.markCompleted();
                CoordinateConverter.checkMainThread();
                CaptureCallbackHost callbackHost = tracker.callbackHost;
                TaskRunner callbackTask = new TaskRunner(28, callbackHost, captureException);
                callbackHost.executor.execute(callbackTask);
            }
        }  else if (action == 27) {
            // Removes the finished tracker from the queue.
            CaptureQueue queue = (CaptureQueue) target;
            CaptureTracker tracker = (CaptureTracker) argument;
            queue.trackers.remove(tracker);
        */
        }  else if (action < 28) {
        }  else if (action == 28) {
            String logMessage;
            StringBuilder sb;
            ImageCaptureException exception = (ImageCaptureException) argument;
            FtpTimeoutCallback callback = (FtpTimeoutCallback) target;
            // A host without a callback throws IllegalStateException. Otherwise the exception is
            // only logged and no callback is invoked.
            if (callback == null) {
                throw new IllegalStateException("One and only one callback is allowed.");
            }
            Intrinsics.checkNotNullParameter(exception, "exception");
            String tag = "XX";
            sb = new StringBuilder();
            logMessage = sb.append("Photo capture exception: ").append(exception).toString();
            Log.e(tag, logMessage);
        }  else {
            // Success path. Both the callback and the saved result must be non-null; the saved Uri
            // goes to the handler, then success is logged.
            FtpTimeoutCallback callback = (FtpTimeoutCallback) target;
            Objects.requireNonNull(callback);
            ImageCapture.OutputFileResults savedResult = (ImageCapture.OutputFileResults) argument;
            Objects.requireNonNull(savedResult);
            ((NewPhotoActHandler) callback.handler).apply(savedResult.getSavedUri());
            Log.d("XX", "Photo capture succeeded: " + savedResult);
        }
    }
}
