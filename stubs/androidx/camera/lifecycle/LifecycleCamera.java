// Part of the CameraX stand-in (not served): the camera that bindToLifecycle returns. It has a
// flash unit; its torch state follows enableTorch.
package androidx.camera.lifecycle;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraControl;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.TorchState;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.common.util.concurrent.ListenableFuture;

final class LifecycleCamera implements Camera, CameraInfo, CameraControl {
    private final MutableLiveData<Integer> torchState = new MutableLiveData<>(TorchState.OFF);

    @Override
    public CameraInfo getCameraInfo() {
        return this;
    }

    @Override
    public CameraControl getCameraControl() {
        return this;
    }

    @Override
    public boolean hasFlashUnit() {
        return true;
    }

    @Override
    public LiveData<Integer> getTorchState() {
        return torchState;
    }

    /** Called on the main thread, as the torch button's click is. */
    @Override
    public ListenableFuture<Void> enableTorch(boolean torch) {
        torchState.setValue(torch ? TorchState.ON : TorchState.OFF);
        return new DoneFuture<>(null);
    }
}
