/*
 * Click handler for the POI map screen, with mode choosing the action. Mode 0 acts on the
 * activity's current poiItem. A click on the view with id amap_navi_id opens the SDK route page
 * for driving to that POI. A click on amap_av_id hands the POI's title and coordinates to
 * AmapNavigator.navigateToAmap. Clicks on any other view do nothing. Any other mode finishes the
 * activity.
 */
package app.navi;

import android.view.View;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Poi;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import com.amap.api.navi.AmapNaviType;
import com.amap.api.navi.AmapPageType;
import com.amap.api.services.core.PoiItemV2;
import com.tellevan.terminal.R;
import com.tellevan.terminal.ui.navi.NaviPoiMapAct;

import app.monitor.AmapNavigator;
import kotlin.jvm.internal.Intrinsics;

public final class PoiMapClickListener implements View.OnClickListener {
    public final int mode;
    public final NaviPoiMapAct activity;

    public PoiMapClickListener(NaviPoiMapAct activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        NaviPoiMapAct naviPoiMapAct = this.activity;
        switch (this.mode) {
            case 0:
                PoiItemV2 poiItem = naviPoiMapAct.poiItem;
                // If no POI has been selected yet, the click is ignored.
                if (poiItem != null) {
                    if (view.getId() == R.id.amap_navi_id) {
                        String title = poiItem.getTitle();
                        Intrinsics.checkNotNullExpressionValue(title, "getTitle(...)");
                        LatLng latLng = new LatLng(poiItem.getLatLonPoint().getLatitude(), poiItem.getLatLonPoint().getLongitude());
                        // Null start and via points leave only the destination, built from the POI
                        // title and position with an empty id.
                        AmapNaviParams params = new AmapNaviParams(null, null, new Poi(title, latLng, ""), AmapNaviType.DRIVER, AmapPageType.ROUTE);
                        // Turns on the navigation SDK's built-in voice guidance.
                        params.setUseInnerVoice(true);
                        AmapNaviPage.getInstance().showRouteActivity(naviPoiMapAct, params, AmapNavigator.helper);
                    } else if (view.getId() == R.id.amap_av_id) {
                        String title = poiItem.getTitle();
                        Intrinsics.checkNotNullExpressionValue(title, "getTitle(...)");
                        // Coordinates are passed as decimal strings, e.g. 31.23 becomes "31.23".
                        String latitude = String.valueOf(poiItem.getLatLonPoint().getLatitude());
                        String longitude = String.valueOf(poiItem.getLatLonPoint().getLongitude());
                        AmapNavigator.navigateToAmap(naviPoiMapAct, title, latitude, longitude);
                    }
                }
                return;
            default:
                naviPoiMapAct.finish();
                return;
        }
    }
}
