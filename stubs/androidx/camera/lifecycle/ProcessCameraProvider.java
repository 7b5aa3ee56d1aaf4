// Stand-in for CameraX's androidx.camera.lifecycle.ProcessCameraProvider (not served): one provider
// for the process, ready at once; it binds use cases to a lifecycle owner and unbinds them when
// the owner is destroyed or on unbindAll.
package androidx.camera.lifecycle;

import android.content.Context;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.UseCase;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.List;

public final class ProcessCameraProvider {
    private static final ProcessCameraProvider INSTANCE = new ProcessCameraProvider();

    private final List<UseCase> bound = new ArrayList<>();

    private ProcessCameraProvider() {
    }

    public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        return new DoneFuture<>(INSTANCE);
    }

    /**
     * The selector is ignored and nothing is checked, unlike CameraX, which throws
     * IllegalStateException for a use case bound to another lifecycle or off the main thread.
     */
    public Camera bindToLifecycle(LifecycleOwner owner, CameraSelector cameraSelector, UseCase... useCases) {
        for (UseCase useCase : useCases) {
            useCase.bindToCamera(owner);
            bound.add(useCase);
        }
        owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                for (UseCase useCase : useCases) {
                    if (bound.remove(useCase)) {
                        useCase.unbindFromCamera();
                    }
                }
            }
        });
        return new LifecycleCamera();
    }

    public void unbindAll() {
        for (UseCase useCase : bound) {
            useCase.unbindFromCamera();
        }
        bound.clear();
    }
}
