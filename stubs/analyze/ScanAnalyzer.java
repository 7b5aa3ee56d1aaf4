// Stand-in for ZXingLite's zxing frame analyzer (not served), decoding for real with zxing core:
// the centre square of the frame's luminance, scale times its shorter side, is binarised (hybrid,
// then, with tryMulti, global histogram) and read by reader with the options' hints.
package analyze;

import androidx.camera.core.ImageProxy;

import com.google.zxing.Binarizer;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Reader;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.GlobalHistogramBinarizer;
import com.google.zxing.common.HybridBinarizer;

import java.nio.ByteBuffer;

import scan.ScanResult;
import scanconfig.ScanOptions;

public final class ScanAnalyzer {
    public Reader reader = new MultiFormatReader();
    private final ScanOptions options;

    public ScanAnalyzer(ScanOptions options) {
        this.options = options;
    }

    /** The code found in the frame, or null. */
    public ScanResult analyze(ImageProxy image) {
        int width = image.getWidth();
        int height = image.getHeight();
        ImageProxy.PlaneProxy plane = image.getPlanes()[0];
        ByteBuffer buffer = plane.getBuffer();
        int rowStride = plane.getRowStride();
        byte[] y = new byte[width * height];
        for (int row = 0; row < height; row++) {
            buffer.position(row * rowStride);
            buffer.get(y, row * width, width);
        }
        int size = Math.round(Math.min(width, height) * Math.min(1f, options.scale));
        LuminanceSource source = new PlanarYUVLuminanceSource(y, width, height,
                (width - size) / 2, (height - size) / 2, size, size, false);
        Result result = decode(new HybridBinarizer(source));
        if (result == null && options.tryMulti) {
            result = decode(new GlobalHistogramBinarizer(source));
        }
        return result == null ? null : new ScanResult(result);
    }

    private Result decode(Binarizer binarizer) {
        try {
            return reader.decode(new BinaryBitmap(binarizer), options.formats);
        } catch (ReaderException e) {
            return null;
        } finally {
            reader.reset();
        }
    }
}
