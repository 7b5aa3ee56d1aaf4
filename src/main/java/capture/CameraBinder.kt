package capture

import android.content.Context
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Binds a preview into previewView and a still capture to the owner's lifecycle on the selected
 * camera, in place of whatever was bound before, and returns the capture use case.
 */
suspend fun bind(context: Context, owner: LifecycleOwner, selector: CameraSelector, previewView: PreviewView): ImageCapture {
    val future = ProcessCameraProvider.getInstance(context)
    val provider = suspendCoroutine<ProcessCameraProvider> { cont ->
        future.addListener({ cont.resume(future.get()) }, ContextCompat.getMainExecutor(context))
    }
    val preview = Preview.Builder().build()
    preview.setSurfaceProvider(previewView.surfaceProvider)
    val capture = ImageCapture.Builder().build()
    provider.unbindAll()
    provider.bindToLifecycle(owner, selector, preview, capture)
    return capture
}
