package app.camera2

import androidx.camera.core.CameraSelector
import capture.bind
import com.tellevan.terminal.ui.media.NewPhotoAct

suspend fun NewPhotoAct.bindCamera() {
    // Suspends until the back camera is bound to the preview, then stores the capture use case in imageCapture.
    imageCapture = bind(
        this,
        this,
        CameraSelector.DEFAULT_BACK_CAMERA,
        binding.previewView
    )
}
