// Stand-in for the AMap search SDK's GeocodeSearch: reverse geocoding from the stand-in POI table
// (PoiData, pois.csv). The city and district are those of the nearest known point; the address is
// that point's street address when it lies within the query's radius, else city and district.
// Points more than 50 km from any known one get empty names. Results reach the listener on the
// main looper with code 1000 (success).
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.poisearch.PoiData;

public class GeocodeSearch {
    public static final String AMAP = "autonavi";
    private OnGeocodeSearchListener listener;

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int errorCode);

        void onGeocodeSearched(GeocodeResult result, int errorCode);
    }

    public GeocodeSearch(Context context) throws AMapException {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(RegeocodeQuery query) {
        RegeocodeResult result = new RegeocodeResult(regeocode(query));
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onRegeocodeSearched(result, 1000);
        });
    }

    /** Stand-in helper (also used by the location client stand-in for its addresses). */
    public static RegeocodeAddress regeocode(RegeocodeQuery query) {
        double lat = query.point.getLatitude(), lng = query.point.getLongitude();
        PoiData.Row nearest = PoiData.nearest(lat, lng);
        double distance = nearest == null ? Double.MAX_VALUE : nearest.distanceTo(lat, lng);
        if (distance > 50000) return new RegeocodeAddress("", "");
        String area = nearest.city + nearest.district;
        return new RegeocodeAddress(nearest.city, distance <= query.radius ? nearest.address : area);
    }
}
