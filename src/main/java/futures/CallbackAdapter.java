package futures;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import app.login.LoginPermissionCallback;
import com.tellevan.terminal.ui.media.NewPhotoAct;

/* Imports of the members below that stay out of the compiler:
import app.base.AccessibilityAction;
import app.base.AccessibilityCommand;
import app.camera.analysis.AnalysisException;
import app.camera.analysis.AnalysisImage;
import app.camera.analysis.AnalysisPipeline;
import app.camera.analysis.AnalysisResult;
import app.camera.analysis.CameraInactiveException;
import app.camera.analysis.OrientationEvent;
import app.camera.analysis.OrientationListener;
import app.camera.capture.CaptureCallback;
import app.camera.capture.CaptureHolder;
import app.camera.config.CaptureConfigBuilder;
import app.camera.config.ConfigFactory;
import app.camera.config.ConfigOptions;
import app.camera.config.ImageAvailableListener;
import app.camera.config.ImageReaderProxy;
import app.camera.core.CameraConstants;
import app.camera.core.CameraState;
import app.camera.core.CompletionCallback;
import app.camera.core.PreCaptureController;
import app.camera.core.ScheduleRequest;
import app.camera.core.SessionConfigurator;
import app.camera.core.TimedWait;
import app.camera.core.ZslController;
import app.camera.option.Option;
import app.camera.repeat.RepeatingStartWaiter;
import app.camera3.TransformUtils;
import app.concurrent.TaskExecutor;
import app.concurrent.UiHelper;
import app.function.Transformer;
import app.preview.PreviewSurface;
import app.result.ResultHandler;
import app.result.ResultMapper;
import app.surface.CameraRotationKey;
import app.surface.SettableSurface;
import app.surface.SurfaceOutput;
import app.surface.SurfaceRegistry;
import app.tasks.TaskRunner;
import app.util.Logger;
import app.zoom.DispatchAdapter;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.hardware.camera2.CaptureRequest;
import android.view.View;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.canvas.CanvasCompat;
import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.android.material.navigation.NavigationView;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.Collections;
import java.util.Map;
import java.util.Set;
*/

/**
 * A single class that serves many callback interfaces. kind selects the branch and fixes the type
 * that target must have, so a kind that does not match its target fails with ClassCastException.
 */
public final class CallbackAdapter implements ActivityResultCallback {
    public final int kind;
    public final Object target;

    /**
     * Each method's default branch handles every kind that it does not list explicitly.
     */
    public CallbackAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onActivityResult(Object result) {
        ActivityResult activityResult;
        Object target = this.target;
        switch (this.kind) {
            case 10:
                activityResult = (ActivityResult) result;
                // Kind 10 asks for location regardless of the permission result.
                ((NewPhotoAct) target).requestLocation();
                return;
            default:
                activityResult = (ActivityResult) result;
                // Any result code other than RESULT_OK is dropped.
                if (activityResult.getResultCode() == Activity.RESULT_OK) {
                    ((LoginPermissionCallback) target).onActivityResult(activityResult);
                }
                return;
        }
    }

    /**
     * Kind 8 ignores its Void input and returns the frame future of the AnalysisResult target.
     * Every other kind expects a Boolean input and a ScheduleRequest target.
     */
    /* Not compiled: CameraX, camera2 and material internals (not served, or newer than the material in the build) that no job reaches.
    @Override
    public ListenableFuture apply(Object input) {
        ListenableFuture listenableFuture;
        Object target = this.target;
        switch (this.kind) {
            case 8:
                Void voidR = (Void) input;
                return ((AnalysisResult) target).frameFuture;
            default:
                Boolean bool = (Boolean) input;
                ScheduleRequest scheduleRequest = (ScheduleRequest) target;
                // Only TRUE starts a timed wait. FALSE and null both return
                // LocationLayout.EMPTY_FUTURE.
                if (Boolean.TRUE.equals(bool)) {
                    long timeout = scheduleRequest.timeout;
                    DispatchAdapter dispatchAdapter = new DispatchAdapter(10);
                    Set set = CameraConstants.EMPTY_SET;
                    TimedWait timedWait = new TimedWait(timeout, dispatchAdapter);
                    // The TimedWait is registered as a result listener on the control, and its
                    // future is what gets returned.
                    scheduleRequest.control.addResultListener(timedWait);
                    listenableFuture = timedWait.future;
                } else {
                    listenableFuture = LocationLayout.EMPTY_FUTURE;
                }
                return listenableFuture;
        }
    }
    */
    /**
     * The ScheduleRequest is not stored. The kind is always 20, so resolve() attaches a completion
     * callback to this builder.
     */
    /*
    public CallbackAdapter(ScheduleRequest scheduleRequest, CaptureConfigBuilder captureConfigBuilder) {
        this.kind = 20;
        this.target = captureConfigBuilder;
    }
    */
    /**
     * Every call writes its frame into the single shared CaptureHolder.HOLDER, replacing the frame
     * from any earlier call. The target must be a Context.
     */
    /*
    @Override
    public Object transform(Object input) {
        AnalysisResult analysisResult = (AnalysisResult) input;
        CaptureHolder captureHolder = CaptureHolder.HOLDER;
        captureHolder.frame = analysisResult;
        Context context = (Context) this.target;
        Logger.init(context);
        return captureHolder;
    }

    @Override
    public void onImageAvailable(ImageReaderProxy imageReaderProxy) {
        Object target = this.target;
        switch (this.kind) {
            case 23:
                ZslController zslController = (ZslController) target;
                zslController.getClass();
                try {
                    // Kind 23 takes only the newest image. If none is ready, nothing happens, and
                    // an IllegalStateException is logged instead of thrown.
                    AnalysisImage latestImage = imageReaderProxy.acquireLatestImage();
                    if (latestImage != null) {
                        zslController.processor.onImage(latestImage);
                        return;
                    }
                    return;
                } catch (IllegalStateException e) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("Failed to acquire latest image IllegalStateException = ");
                    sb.append(e.getMessage());
                    Logger.warn("ZslControlImpl", sb.toString());
                    return;
                }
            case 26:
                AnalysisPipeline analysisPipeline = (AnalysisPipeline) target;
                // The pending count is raised under the lock before process() runs, so the image
                // is already counted while it is being processed.
                synchronized (analysisPipeline.lock) {
                    analysisPipeline.pendingCount++;
                }
                analysisPipeline.process(imageReaderProxy);
                return;
            default:
                CaptureCallback captureCallback = (CaptureCallback) target;
                try {
                    // Both a missing image and an IllegalStateException reach onError, so the
                    // callback always gets exactly one call.
                    AnalysisImage analysisImage = imageReaderProxy.acquireLatestImage();
                    if (analysisImage != null) {
                        captureCallback.onImage(analysisImage);
                    } else {
                        captureCallback.onError(new AnalysisException("Failed to acquire latest image", null));
                    }
                } catch (IllegalStateException e) {
                    captureCallback.onError(new AnalysisException("Failed to acquire latest image", e));
                }
                return;
        }
    }

    @Override
    public void onOrientationChanged(OrientationEvent orientationEvent) {
        for (Map.Entry entry : (Set<Map.Entry>) ((Map) this.target).entrySet()) {
            // The rotation is taken relative to the sensor and negated for mirrored outputs. For
            // example, a device rotation of 0 with a sensor rotation of 90 gives -90, which
            // normalizes to 270.
            int rotationDegrees = orientationEvent.rotation - ((CameraRotationKey) entry.getKey()).sensorRotation;
            if (((CameraRotationKey) entry.getKey()).mirrored) {
                rotationDegrees = -rotationDegrees;
            }
            RectF rectF = TransformUtils.NORMALIZED_RECT;
            // Normalizes the rotation into [0, 360).
            int normalizedDegrees = (rotationDegrees % 360 + 360) % 360;
            ((SurfaceRegistry) entry.getValue()).setRotation(normalizedDegrees, -1);
        }
    }

    @Override
    public boolean perform(View view, AccessibilityAction accessibilityAction) {
        return BottomSheetDragHandleView.c((BottomSheetDragHandleView) this.target, view);
    }
    */
    /**
     * Kind 13 expects a MaskableFrameLayout target. Every other kind expects a NavigationView.
     */
    /*
    @Override
    public void run(Canvas canvas) {
        Object target = this.target;
        switch (this.kind) {
            case 13:
                MaskableFrameLayout.b((MaskableFrameLayout) target, canvas);
                return;
            default:
                NavigationView.a((NavigationView) target, canvas);
                return;
        }
    }
    */
    /**
     * Each branch stores resultHandler where its target will complete it. The returned string is
     * only a description label.
     */
    /*
    @Override
    public Object resolve(ResultHandler resultHandler) {
        Object target = this.target;
        switch (this.kind) {
            case 0:
                TaskExecutor executor = UiHelper.executor();
                ListenableFuture listenableFuture = (ListenableFuture) target;
                // The outcome of the target future reaches resultHandler through the UI executor.
                FragmentAction.addPropagation(false, listenableFuture, resultHandler, executor);
                return "nonCancellationPropagating[" + listenableFuture + "]";
            case 1:
                SettableSurface settableSurface = (SettableSurface) target;
                settableSurface.completer = resultHandler;
                return "SettableFuture hashCode: " + settableSurface.hashCode();
            case 2:
                ((SurfaceOutput) target).closeCompleter = resultHandler;
                return "SurfaceOutputImpl close future complete";
            case 9:
                ((PreviewSurface) target).frameFuture.set(resultHandler);
                return "textureViewImpl_waitForNextFrame";
            case 16:
                SessionConfigurator sessionConfigurator = (SessionConfigurator) target;
                sessionConfigurator.getClass();
                sessionConfigurator.executor.execute(new TaskRunner(11, sessionConfigurator, resultHandler));
                return "updateSessionConfigAsync";
            case 18:
                PreCaptureController preCaptureController = (PreCaptureController) target;
                CameraState cameraState = preCaptureController.camera.state;
                // An inactive camera fails the handler at once and submits no capture request.
                if (!cameraState.active) {
                    resultHandler.onFailure(new CameraInactiveException("Camera is not active."));
                } else {
                    CaptureConfigBuilder captureConfigBuilder = new CaptureConfigBuilder();
                    captureConfigBuilder.template = cameraState.requestConfig;
                    captureConfigBuilder.forceActive = true;
                    ConfigOptions options = ConfigOptions.create();
                    // In camera2, 1 is CONTROL_AE_PRECAPTURE_TRIGGER_START.
                    options.insertOption(Option.create(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER), 1);
                    captureConfigBuilder.addOption(new Option(ConfigFactory.from(options), 29));
                    captureConfigBuilder.addListener(new CompletionCallback(resultHandler, 1));
                    cameraState.session.submitCaptures(Collections.singletonList(captureConfigBuilder.build()));
                }
                // This is set on both paths, including when the camera is inactive.
                preCaptureController.state.aePreCapture = true;
                return "AePreCapture";
            case 20:
                ((CaptureConfigBuilder) target).addListener(new CompletionCallback(resultHandler, 0));
                return "submitStillCapture";
            case 21:
                ((TimedWait) target).handler = resultHandler;
                return "waitFor3AResult";
            default:
                // Any kind not listed above expects a RepeatingStartWaiter target.
                RepeatingStartWaiter repeatingStartWaiter = (RepeatingStartWaiter) target;
                repeatingStartWaiter.handler = resultHandler;
                return "WaitForRepeatingRequestStart[" + repeatingStartWaiter + "]";
        }
    }
    */
}
