// Stand-in for the AMap map SDK's Marker: a marker kept in its AMap's markers list until removed.
package com.amap.api.maps.model;

import java.util.List;

public final class Marker {
    public LatLng position;
    public BitmapDescriptor icon;
    public Object object;
    public float rotateAngle;
    private final List<Marker> owner;

    public Marker(List<Marker> owner, MarkerOptions options) {
        this.owner = owner;
        this.position = options.position;
        this.icon = options.icon;
    }

    public void remove() {
        owner.remove(this);
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public void setRotateAngle(float rotateAngle) {
        this.rotateAngle = rotateAngle;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }
}
