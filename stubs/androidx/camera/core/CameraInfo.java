// Stand-in for CameraX's androidx.camera.core.CameraInfo (not served).
package androidx.camera.core;

import androidx.lifecycle.LiveData;

public interface CameraInfo {
    boolean hasFlashUnit();

    /** TorchState.ON or TorchState.OFF. */
    LiveData<Integer> getTorchState();
}
