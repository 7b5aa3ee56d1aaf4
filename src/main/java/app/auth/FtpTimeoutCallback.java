package app.auth;

import android.os.Handler;
import android.os.Looper;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;

import app.tasks.TaskRunner;

/**
 * The photo screen's capture callback (kind 3, handler the NewPhotoActHandler): the saved picture
 * (TaskRunner action 29) or the error (action 28) is handled on the main thread, since the
 * handler changes views.
 */
public final class FtpTimeoutCallback implements ImageCapture.OnImageSavedCallback {
    public final Object handler;
    public final int kind;

    public FtpTimeoutCallback(Object handler, int kind) {
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public void onImageSaved(ImageCapture.OutputFileResults outputFileResults) {
        new Handler(Looper.getMainLooper()).post(new TaskRunner(29, this, outputFileResults));
    }

    @Override
    public void onError(ImageCaptureException exception) {
        new Handler(Looper.getMainLooper()).post(new TaskRunner(28, this, exception));
    }
}
