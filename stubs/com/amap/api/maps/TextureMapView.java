// Stand-in for the AMap map SDK's TextureMapView: named only by SDK-internal code; a plain view.
package com.amap.api.maps;

import android.content.Context;
import android.widget.FrameLayout;

public class TextureMapView extends FrameLayout {
    public TextureMapView(Context context) {
        super(context);
    }

    public void onDestroy() {
    }
}
