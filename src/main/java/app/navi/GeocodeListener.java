/*
 * Receives reverse-geocoding results for the POI map screen. It writes the city of the resolved
 * address into the screen's view model, then starts a nearby search with radius 2500; forward
 * geocode results are ignored.
 */
package app.navi;

import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.tellevan.terminal.ui.navi.NaviPoiMapAct;

import kotlin.jvm.internal.Intrinsics;

public final class GeocodeListener implements GeocodeSearch.OnGeocodeSearchListener {
    public final NaviPoiMapAct activity;

    public GeocodeListener(NaviPoiMapAct activity) {
        this.activity = activity;
    }

    @Override
    public final void onGeocodeSearched(GeocodeResult geocodeResult, int resultCode) {
    }

    @Override
    public final void onRegeocodeSearched(RegeocodeResult regeocodeResult, int resultCode) {
        // A null result leaves the city and the search untouched.
        if (regeocodeResult != null) {
            NaviPoiMapAct naviPoiMapAct = this.activity;
            PoiSearchViewModel poiSearchViewModel = naviPoiMapAct.getViewModel();
            String city = regeocodeResult.getRegeocodeAddress().getCity();
            // Throws if the address has no city, so in that case no nearby search is started.
            Intrinsics.checkNotNullParameter(city, "<set-?>");
            poiSearchViewModel.city = city;
            naviPoiMapAct.getViewModel().searchNearby(2500);
        }
    }
}
