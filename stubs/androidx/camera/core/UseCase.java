// Stand-in for CameraX's androidx.camera.core.UseCase (not served): a use case is bound to one
// lifecycle owner at a time by ProcessCameraProvider.
package androidx.camera.core;

import androidx.lifecycle.LifecycleOwner;

public abstract class UseCase {
    /** The owner while bound, else null. */
    protected LifecycleOwner owner;

    /** Stand-in internal, called by ProcessCameraProvider. */
    public void bindToCamera(LifecycleOwner owner) {
        this.owner = owner;
    }

    /** Stand-in internal, called by ProcessCameraProvider. */
    public void unbindFromCamera() {
        this.owner = null;
    }
}
