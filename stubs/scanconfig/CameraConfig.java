// Stand-in for ZXingLite's CameraConfig (not served): aspectRatio (AspectRatio.*), the preview's
// shorter side and size, and the analysis' shorter side and size. The stand-in camera frames at the
// frame image's own size, so nothing reads them.
package scanconfig;

import android.util.Size;

public final class CameraConfig {
    public final int kind;
    public int aspectRatio;
    public int previewShortSide;
    public int analysisShortSide;
    public Size previewSize;
    public Size analysisSize;

    public CameraConfig(int kind) {
        this.kind = kind;
    }
}
