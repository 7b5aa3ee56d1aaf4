// Stand-in for CameraX's androidx.camera.core.Camera (not served): what bindToLifecycle returns.
package androidx.camera.core;

public interface Camera {
    CameraInfo getCameraInfo();

    CameraControl getCameraControl();
}
