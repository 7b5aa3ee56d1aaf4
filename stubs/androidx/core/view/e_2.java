// Stand-in for ZXingLite's CameraConfig (not served; the code names it androidx.core.view.e_2):
// b aspect ratio (AspectRatio.*), c and e preview size, d and f analysis size. The stand-in camera
// frames at the frame image's own size, so nothing reads them.
package androidx.core.view;

import android.util.Size;

public final class e_2 {
    public final int kind;
    public int b;
    public int c;
    public int d;
    public Size e;
    public Size f;

    public e_2(int kind) {
        this.kind = kind;
    }
}
