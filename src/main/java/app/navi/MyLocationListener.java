/*
 * Handles location changes from the map. It stores each position as a LatLng in the POI map
 * screen's view model, then sends an asynchronous reverse-geocode query for it. The result goes to
 * a GeocodeListener, which sets the city and runs the nearby search. A new GeocodeSearch and a new
 * listener are created for every update.
 */
package app.navi;

import android.location.Location;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.tellevan.terminal.ui.navi.NaviPoiMapAct;

public final class MyLocationListener implements AMap.OnMyLocationChangeListener {
    public final NaviPoiMapAct activity;

    public MyLocationListener(NaviPoiMapAct activity) {
        this.activity = activity;
    }

    @Override
    public final void onMyLocationChange(Location location) {
        if (location != null) {
            NaviPoiMapAct naviPoiMapAct = this.activity;
            naviPoiMapAct.getViewModel().location = new LatLng(location.getLatitude(), location.getLongitude());
            GeocodeSearch geocodeSearch;
            // The GeocodeSearch constructor declares a checked AMapException
            try {
                geocodeSearch = new GeocodeSearch(naviPoiMapAct);
            } catch (AMapException e) {
                // The checked failure is rethrown unchecked, so this callback ends with an
                // exception and no query is sent.
                throw new RuntimeException(e);
            }
            geocodeSearch.setOnGeocodeSearchListener(new GeocodeListener(naviPoiMapAct));
            // Searches within 200 of the point; the last argument is the coordinate type string
            // the query uses.
            geocodeSearch.getFromLocationAsyn(new RegeocodeQuery(new LatLonPoint(location.getLatitude(), location.getLongitude()), 200.0f, "autonavi"));
        }
    }
}
