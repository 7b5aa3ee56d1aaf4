// Stand-in for the AMap map SDK's AMap (the map controller): nothing is drawn; the markers,
// polylines and the last camera move it is given are kept in public fields for runs and tests.
// With my-location enabled it hands the fix that Android's LocationManager holds (see
// AMapLocationClient) once to the my-location listener, on the main looper, as the SDK's
// "locate once" style does.
package com.amap.api.maps;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public class AMap {
    public final List<Marker> markers = new ArrayList<>();
    public final List<Polyline> polylines = new ArrayList<>();
    public CameraUpdate camera;
    public MyLocationStyle myLocationStyle;
    public OnMarkerClickListener markerClickListener;
    public OnMyLocationChangeListener myLocationListener;
    boolean destroyed;
    private final Context context;
    private final UiSettings uiSettings = new UiSettings();
    private boolean myLocationEnabled;

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    AMap(Context context) {
        this.context = context;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(markers, options);
        markers.add(marker);
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(polylines, options);
        polylines.add(polyline);
        return polyline;
    }

    public void moveCamera(CameraUpdate update) {
        camera = update;
    }

    public void animateCamera(CameraUpdate update) {
        camera = update;
    }

    public void clear() {
        markers.clear();
        polylines.clear();
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        myLocationListener = listener;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setMyLocationEnabled(boolean enabled) {
        if (enabled && !myLocationEnabled) new Handler(Looper.getMainLooper()).post(this::deliverMyLocation);
        myLocationEnabled = enabled;
    }

    private void deliverMyLocation() {
        if (!myLocationEnabled || destroyed || myLocationListener == null) return;
        AMapLocation fix = AMapLocationClient.locate(context, false);
        if (fix.getErrorCode() == 0) myLocationListener.onMyLocationChange(fix);
    }
}
