// Stand-in for the AMap map SDK's BitmapDescriptor: only the resource id it was made from
// (no bitmap is decoded).
package com.amap.api.maps.model;

public final class BitmapDescriptor {
    public final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
