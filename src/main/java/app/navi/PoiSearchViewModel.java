/*
 * Runs a nearby POI search around a stored location and exposes the outcome through the results
 * LiveData. The caller must set location, and may set keyword and city, before calling
 * searchNearby. The request is asynchronous: the shared PoiResultListener clears the loading flag
 * and posts results or a toast when it finishes.
 */
package app.navi;

import androidx.lifecycle.MutableLiveData;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.poisearch.PoiSearchV2;
import com.tellevan.terminal.MApp;
import com.tellevan.terminal.base.BaseViewModel;

import app.monitor.AppUtils;

public final class PoiSearchViewModel extends BaseViewModel {
    /**
     * Must be set before searching; while it is null, searchNearby returns without starting a
     * search or showing loading.
     */
    public LatLng location;
    public final MutableLiveData results = new MutableLiveData();

    public String city = "";
    public String keyword = "";
    /**
     * One listener is reused for every search, so concurrent searches all report into the same
     * results and loading state.
     */
    public final PoiResultListener listener = new PoiResultListener(this);

    public final void searchNearby(int radius) {
        if (this.location == null) return;

        this.isLoading(true);
        PoiSearchV2.Query query = new PoiSearchV2.Query(this.keyword, "", this.city);
        // Only the first page of up to 10 POIs is requested; nothing here asks for later pages.
        query.setPageSize(10);
        query.setPageNum(1);
        MApp app = AppUtils.app;
        if (app == null) {
            // Fails hard if the application object has not been stored yet, because the search
            // needs an application context.
            throw new ExceptionInInitializerError("AppContext 没有初始化");
        }
        PoiSearchV2 poiSearch;
        // The PoiSearchV2 constructor declares a checked AMapException
        try {
            poiSearch = new PoiSearchV2(app, query);
        } catch (AMapException e) {
            // Wrapped as unchecked, so a construction failure propagates to the caller while
            // loading stays set to true.
            throw new RuntimeException(e);
        }
        poiSearch.setOnPoiSearchListener(this.listener);
        // The search is limited to a circle centred on location with the given radius.
        poiSearch.setBound(new PoiSearchV2.SearchBound(
                (new LatLonPoint(this.location.latitude, this.location.longitude)), radius));
        poiSearch.searchPOIAsyn();
    }

}
