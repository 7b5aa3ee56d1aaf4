// Stand-in for an AMap SDK internal, named only by SDK-internal code in futures/TaskRunnable; empty.
package com.autonavi.base.ae.gmap;

import com.autonavi.base.ae.gmap.gloverlay.GLOverlayBundle;

public class GLMapEngine {
    public GLOverlayBundle getOverlayBundle(int engineId) {
        return null;
    }

    public void setTrafficStyleWithTextureData(int engineId, byte[] data) {
    }

    public void addGestureSingleTapMessage(float x, float y) {
    }
}
