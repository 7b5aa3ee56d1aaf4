// Stand-in for an AMap SDK internal, named only by SDK-internal code in app/camera2/NaviMessageHandler and futures/TaskRunnable; empty.
package com.amap.api.col._3nl;

import com.autonavi.base.ae.gmap.GLMapEngine;

public class J5 {
    public boolean p;
    public B_2 t;
    public GLMapEngine U;
    public int n;

    public void showZoomControlsEnabled(boolean enabled) {
    }

    public void showScaleEnabled(boolean enabled) {
    }

    public void showCompassEnabled(boolean enabled) {
    }

    public void showMyLocationButtonEnabled(boolean enabled) {
    }

    public void showIndoorSwitchControlsEnabled(boolean enabled) {
    }

    public void showLogoEnabled(boolean enabled) {
    }

    public void refreshLogo() {
    }

    public void setIndoorBuildingInfo(B_2 info) {
    }
}
