// Stand-in for the AMap map SDK's Polyline: a line kept in its AMap's polylines list until removed.
package com.amap.api.maps.model;

import java.util.List;

public final class Polyline {
    public PolylineOptions options;
    private final List<Polyline> owner;

    public Polyline(List<Polyline> owner, PolylineOptions options) {
        this.owner = owner;
        this.options = options;
    }

    public void remove() {
        owner.remove(this);
    }

    public void setOptions(PolylineOptions options) {
        this.options = options;
    }
}
