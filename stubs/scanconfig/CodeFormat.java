// Stand-in for ZXingLite's DecodeFormatManager hint sets (not served): PRIMARY reads every format
// zxing knows, SECONDARY QR codes only.
package scanconfig;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;

import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;

public final class CodeFormat {
    public static final Map<DecodeHintType, Object> PRIMARY = hints(EnumSet.allOf(BarcodeFormat.class));
    public static final Map<DecodeHintType, Object> SECONDARY = hints(EnumSet.of(BarcodeFormat.QR_CODE));

    private CodeFormat() {
    }

    private static Map<DecodeHintType, Object> hints(EnumSet<BarcodeFormat> formats) {
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        // The map is unmodifiable, unlike ZXingLite's EnumMap hint sets, so adding a hint throws
        // UnsupportedOperationException.
        return Collections.unmodifiableMap(hints);
    }
}
