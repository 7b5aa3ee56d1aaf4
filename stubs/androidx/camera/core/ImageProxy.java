// Stand-in for CameraX's androidx.camera.core.ImageProxy (not served): a frame for analysis. The
// stand-in's frames carry one plane, the luminance (Y) plane, with no rotation.
package androidx.camera.core;

import java.nio.ByteBuffer;

public interface ImageProxy extends AutoCloseable {
    interface PlaneProxy {
        int getRowStride();

        int getPixelStride();

        ByteBuffer getBuffer();
    }

    int getWidth();

    int getHeight();

    PlaneProxy[] getPlanes();

    @Override
    void close();
}
