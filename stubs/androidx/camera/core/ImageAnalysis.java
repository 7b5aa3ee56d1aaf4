// Stand-in for CameraX's androidx.camera.core.ImageAnalysis (not served). While bound and its
// owner is at least STARTED, a frame of what the stand-in camera sees (FrameSource: the image file
// named by the system property camera.stub.frame) goes to the analyzer every 100 ms, one at a time
// (a frame is skipped while the previous one is not closed), as with STRATEGY_KEEP_ONLY_LATEST.
// The ticks run on the main looper, so a Robolectric test advances them by idling it.
package androidx.camera.core;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import java.awt.image.BufferedImage;
import java.nio.ByteBuffer;
import java.util.concurrent.Executor;

public final class ImageAnalysis extends UseCase {
    public interface Analyzer {
        void analyze(ImageProxy image);
    }

    public static final class Builder {
        public ImageAnalysis build() {
            return new ImageAnalysis();
        }
    }

    private static final long FRAME_MS = 100;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = this::nextFrame;
    private Executor executor;
    private Analyzer analyzer;
    private volatile boolean busy;

    public void setAnalyzer(Executor executor, Analyzer analyzer) {
        this.executor = executor;
        this.analyzer = analyzer;
    }

    public void clearAnalyzer() {
        this.analyzer = null;
    }

    @Override
    public void bindToCamera(LifecycleOwner owner) {
        super.bindToCamera(owner);
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, FRAME_MS);
    }

    @Override
    public void unbindFromCamera() {
        super.unbindFromCamera();
        handler.removeCallbacks(tick);
    }

    private void nextFrame() {
        if (owner == null) {
            return;
        }
        handler.postDelayed(tick, FRAME_MS);
        Analyzer target = analyzer;
        BufferedImage picture = FrameSource.current();
        if (target == null || busy || picture == null
                || !owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            return;
        }
        busy = true;
        Frame frame = new Frame(picture.getWidth(), picture.getHeight(), FrameSource.luminance(picture));
        executor.execute(() -> target.analyze(frame));
    }

    private final class Frame implements ImageProxy, ImageProxy.PlaneProxy {
        private final int width;
        private final int height;
        private final byte[] y;

        Frame(int width, int height, byte[] y) {
            this.width = width;
            this.height = height;
            this.y = y;
        }

        @Override
        public int getWidth() {
            return width;
        }

        @Override
        public int getHeight() {
            return height;
        }

        @Override
        public PlaneProxy[] getPlanes() {
            return new PlaneProxy[]{this};
        }

        @Override
        public int getRowStride() {
            return width;
        }

        @Override
        public int getPixelStride() {
            return 1;
        }

        @Override
        public ByteBuffer getBuffer() {
            return ByteBuffer.wrap(y).asReadOnlyBuffer();
        }

        @Override
        public void close() {
            busy = false;
        }
    }
}
