/*
 * Runs one frame through analysis on a worker thread. If the analyzer is attached, it wraps the
 * processed image with its tags, timestamp, rotation and transform, and applies the crop. Then,
 * when coordinator flag h is set, flag i is clear and a reader exists, it copies the frame into a
 * pooled byte buffer, rotates it for 90 or 270 degrees, decodes it and reports the result or null.
 * The image is closed and the completer succeeds. A detached analyzer fails the completer instead.
 */
package w;

import android.graphics.Matrix;
import android.graphics.Rect;

import com.google.zxing.Result;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;

public final class AnalyzeImageTask implements Runnable {
    public final F_2 a;
    public final B.e_2 f;
    public final Rect e;
    public final Q.j_2 g;
    public final P_2 b;
    public final Matrix c;
    public final P_2 d;

    public AnalyzeImageTask(F_2 analyzer, P_2 image, Matrix transform, P_2 processedImage, Rect cropRect, B.e_2 callback, Q.j_2 completer) {
        this.a = analyzer;
        this.b = image;
        this.c = transform;
        this.d = processedImage;
        this.e = cropRect;
        this.f = callback;
        this.g = completer;
    }

    @Override
    public final void run() {
        F_2 analyzer = this.a;
        P_2 image = this.b;
        Matrix transform = this.c;
        P_2 processedImage = this.d;
        Rect cropRect = this.e;
        B.e_2 callback = this.f;
        Q.j_2 completer = this.g;

        if (analyzer.s) {
            y.k0_2 tags = image.n().a();
            long timestamp = image.n().c();
            // When the analyzer's e flag is set, rotation is reported as 0; otherwise its stored
            // rotation b is used.
            int rotationDegrees = analyzer.e ? 0 : analyzer.b;
            g frameInfo = new g(tags, timestamp, rotationDegrees, transform);

            a0_2 imageWrapper = new a0_2(processedImage, null, frameInfo);

            // An empty crop rect leaves the wrapper's own crop untouched.
            if (!cropRect.isEmpty()) {
                imageWrapper.h(cropRect);
            }

            j1.e_2 coordinator = ((j1.d_2) callback.b).a;
            if (coordinator.h && !coordinator.i) {
                o1.a_2 yuvReader = coordinator.g;
                if (yuvReader != null) {
                    b1.o_2 manager = coordinator.m;
                    AtomicBoolean busy = yuvReader.b;
                    boolean queued = busy.get();
                    ConcurrentLinkedQueue pool = yuvReader.a;
                    // While busy is clear, one new buffer of 1.5 bytes per pixel is added; for
                    // example, 640x480 gives 307200 + 153600 = 460800 bytes.
                    if (!queued) {
                        int width = imageWrapper.f;
                        int size = imageWrapper.g * width;
                        pool.add(new byte[size / 4 * 2 + size]);
                        busy.set(true);
                    }

                    // An empty pool while busy is set skips decoding, but the frame is still
                    // closed and completed below.
                    if (!pool.isEmpty()) {
                        byte[] buffer = (byte[]) pool.poll();
                        try {
                            int rotation = imageWrapper.e.d();
                            int width = imageWrapper.f;
                            int height = imageWrapper.g;

                            A.k_2.D(imageWrapper, buffer);

                            Result result;
                            if (rotation == 90 || rotation == 270) {
                                // Create an empty buffer for the rotated data
                                byte[] zxingData = new byte[buffer.length];

                                // Perform the manual 90-degree rotation
                                for (int y = 0; y < height; y++) {
                                    for (int x = 0; x < width; x++) {
                                        // Standard 90-degree rotation formula
                                        zxingData[x * height + height - y - 1] = buffer[y * width + x];
                                    }
                                }

                                // Width and height swap after rotation, since the rotated image is
                                // height wide and width tall.
                                result = yuvReader.a(height, width, zxingData);

                            } else {
                                result = yuvReader.a(width, height, buffer);
                            }

                            // On success busy is cleared and the buffer is not returned to the
                            // pool, so the next frame allocates a fresh one.
                            if (result != null) {
                                // Found a result: pass it on
                                busy.set(false);
                                j1.a_2 analysisResult = new j1.a_2(result);
                                ((j1.e_2) manager.b).k.k(analysisResult);
                            } else {
                                // ZXing didn't find it. Return buffer to pool
                                pool.add(buffer);
                                ((j1.e_2) manager.b).k.k(null);
                            }
                        } catch (Exception e) {
                            // Something went wrong with ZXing. Return buffer to pool
                            pool.add(buffer);
                            ((j1.e_2) manager.b).k.k(null);
                        }
                    }
                }
            }
            // Every attached path closes and completes here, whether or not a reader ran.
            imageWrapper.close();
            completer.a(null);
        } else {
            completer.b(new E0.c_2("ImageAnalysis is detached"));
        }
    }
}
