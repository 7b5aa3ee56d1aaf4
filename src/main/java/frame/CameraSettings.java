package frame;

import android.content.SharedPreferences;

import app.frame.YuvConverter;

/**
 * How camera frames are laid out for the encoder at one size: the planar (I420) input that
 * RealVideoActivity configures, unless the preferences hold another layout for that size, and the
 * converter that produces it from the camera's NV21.
 */
public final class CameraSettings {
    public SharedPreferences prefs;
    public int width;
    public int height;
    public int bufferSize;
    public YuvConverter converter;

    /** Reads the stored layout for width x height: planar, U/V order reversed, padding bytes. */
    public void load() {
        String key = "yuv-" + width + "x" + height;
        converter = new YuvConverter();
        converter.semiPlanar = prefs.getBoolean(key + "-planar", true);
        converter.swapped = prefs.getBoolean(key + "-reversed", false);
        converter.padding = prefs.getInt(key + "-padding", 0);
    }

    /** Sizes the converter: the luma plane is bufferSize bytes, chroma follows it. */
    public void prepare() {
        converter.srcWidth = width;
        converter.dstWidth = width;
        converter.srcHeight = height;
        converter.dstHeight = height;
        converter.uvOffset = bufferSize;
    }
}
