// Stand-in for the AMap map SDK's Poi: a named point (used as a navigation end point).
package com.amap.api.maps.model;

public final class Poi {
    public final String name;
    public final LatLng coordinate;
    public final String poiId;

    public Poi(String name, LatLng coordinate, String poiId) {
        this.name = name;
        this.coordinate = coordinate;
        this.poiId = poiId;
    }
}
