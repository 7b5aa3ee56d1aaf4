package app.auth;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;

import app.tasks.TaskRunner;

/**
 * One callback type for several callers; kind fixes what value holds. Kind 3 is the photo
 * screen's capture callback (value is its NewPhotoActHandler): TaskRunner action 28 logs a failed
 * capture and action 29 hands the saved Uri to the handler. TapeAct keeps a kind-5 instance.
 */
public final class FtpTimeoutCallback implements ImageCapture.OnImageSavedCallback {
    public final Object value;
    public final int kind;

    public FtpTimeoutCallback(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void onImageSaved(ImageCapture.OutputFileResults outputFileResults) {
        new TaskRunner(29, this, outputFileResults).run();
    }

    @Override
    public void onError(ImageCaptureException exception) {
        new TaskRunner(28, this, exception).run();
    }
}
