// Stand-in for the AMap map SDK's MyLocationStyle (type 0 = locate once).
package com.amap.api.maps.model;

public final class MyLocationStyle {
    public int myLocationType = 1;
    public boolean showMyLocation = true;

    public MyLocationStyle myLocationType(int type) {
        this.myLocationType = type;
        return this;
    }

    public MyLocationStyle showMyLocation(boolean show) {
        this.showMyLocation = show;
        return this;
    }
}
