// Stand-in for ZXingLite's DecodeConfig (not served): the zxing hints, whether to try a second
// binariser, and the share of the frame's shorter side that the scanned centre square spans.
package scanconfig;

import com.google.zxing.DecodeHintType;

import java.util.Map;

public final class ScanOptions {
    public Map<DecodeHintType, Object> formats = CodeFormat.PRIMARY;
    public boolean tryMulti;
    public float scale = 0.8f;
}
