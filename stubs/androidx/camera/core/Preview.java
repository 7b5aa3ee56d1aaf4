// Stand-in for CameraX's androidx.camera.core.Preview (not served). The stand-in camera shows no
// preview.
package androidx.camera.core;

public final class Preview extends UseCase {
    /** Where the preview would be drawn (PreviewView.getSurfaceProvider()). */
    public interface SurfaceProvider {
    }

    public static final class Builder {
        public Preview build() {
            return new Preview();
        }
    }

    public void setSurfaceProvider(SurfaceProvider surfaceProvider) {
        // The stand-in camera draws no preview.
    }
}
