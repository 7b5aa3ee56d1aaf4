package frame;

import android.content.SharedPreferences;

import app.frame.YuvConverter;

/**
 * How camera frames are laid out for the encoder at one size: the planar (I420) input that
 * RealVideoActivity configures, unless the preferences hold another layout for that size, and the
 * converter (sink) that produces it from the camera's NV21.
 */
public final class CameraSettings {
    public SharedPreferences prefs;
    public int width;
    public int height;
    public int bufferSize;
    public YuvConverter sink;

    /** Reads the stored layout for width x height: planar, U/V order reversed, padding bytes. */
    public void load() {
        String key = "yuv-" + width + "x" + height;
        sink = new YuvConverter();
        sink.semiPlanar = prefs.getBoolean(key + "-planar", true);
        sink.swapped = prefs.getBoolean(key + "-reversed", false);
        sink.padding = prefs.getInt(key + "-padding", 0);
    }

    /** Sizes the converter: the luma plane is bufferSize bytes, chroma follows it. */
    public void prepare() {
        sink.srcWidth = width;
        sink.dstWidth = width;
        sink.srcHeight = height;
        sink.dstHeight = height;
        sink.uvOffset = bufferSize;
    }
}
