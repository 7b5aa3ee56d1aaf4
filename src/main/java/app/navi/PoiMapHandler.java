/*
 * Callback whose mode picks the job. Mode 0 receives the POI list from a nearby search and redraws
 * the map. It creates the activity's MapMarkerHolder on first use, removes the old markers and
 * adds one marker per POI, taking each icon by position from the holder's icon array. It then
 * moves the camera to fit every POI and submits the list to the POI adapter. An empty list only
 * clears the adapter and leaves the old markers on the map. Modes 1 to 4 and the default take the
 * clicked view and rerun the nearby search with radius 500, 1000, 1500, 2000 and 2500. Every mode
 * returns Unit.
 */
package app.navi;

import android.view.View;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItemV2;
import com.tellevan.terminal.ui.navi.NaviPoiMapAct;

import kotlin.Unit;
import app.functional.Transformer;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class PoiMapHandler implements Transformer {
    public final int mode;
    public final NaviPoiMapAct activity;

    public PoiMapHandler(NaviPoiMapAct activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object apply(Object obj) {
        NaviPoiMapAct naviPoiMapAct = this.activity;
        View view;
        switch (this.mode) {
            case 0:
                List list = (List) obj;
                // A null list throws here instead of clearing the adapter.
                Intrinsics.checkNotNull(list);
                Iterator it;
                if (!list.isEmpty()) {
                    // The holder needs the map, so it is made lazily here; if the activity's map
                    // is not set yet, this throws as an uninitialized property.
                    if (naviPoiMapAct.markerHolder == null) {
                        AMap map = naviPoiMapAct.map;
                        if (map == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mMap");
                            throw null;
                        }
                        naviPoiMapAct.markerHolder = new MapMarkerHolder(map);
                    }
                    MapMarkerHolder markerHolder = naviPoiMapAct.markerHolder;
                    Intrinsics.checkNotNull(markerHolder);
                    ArrayList markers = markerHolder.markers;
                    // markers holds the POI data and overlays holds the drawn Marker objects; both
                    // are emptied so the map shows only the new results.
                    markers.clear();
                    ArrayList overlays = markerHolder.overlays;
                    it = overlays.iterator();
                    Intrinsics.checkNotNullExpressionValue(it, "iterator(...)");
                    // Each marker has to be removed from the map before overlays is cleared, or
                    // the old pins would stay drawn with nothing left to remove them.
                    while (it.hasNext()) {
                        Object next = it.next();
                        Intrinsics.checkNotNullExpressionValue(next, "next(...)");
                        ((Marker) next).remove();
                    }
                    overlays.clear();
                    markers.addAll(list);
                    int index = 0;
                    it = markers.iterator();
                    while (it.hasNext()) {
                        int nextIndex = index + 1;
                        PoiItemV2 poiItem = (PoiItemV2) it.next();
                        LatLonPoint latLonPoint = poiItem.getLatLonPoint();
                        MarkerOptions markerOptions = new MarkerOptions().position(new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude()));
                        // The icon is chosen by list position, e.g. the third POI uses
                        // iconResIds[2], so the list must not be longer than iconResIds.
                        BitmapDescriptor icon = BitmapDescriptorFactory.fromResource(markerHolder.iconResIds[index]);
                        Intrinsics.checkNotNullExpressionValue(icon, "fromResource(...)");
                        markerOptions = markerOptions.icon(icon);
                        Intrinsics.checkNotNullExpressionValue(markerOptions, "icon(...)");
                        Marker marker = markerHolder.aMap.addMarker(markerOptions);
                        Intrinsics.checkNotNullExpressionValue(marker, "addMarker(...)");
                        // Each marker keeps its PoiItemV2, and overlays keeps the markers in the
                        // same order as markers keeps the POIs.
                        marker.setObject(poiItem);
                        overlays.add(marker);
                        index = nextIndex;
                    }
                    // Always true here because the list was non-empty, which also gives the bounds
                    // builder at least one point.
                    if (markers.size() > 0) {
                        LatLngBounds.Builder builder = LatLngBounds.builder();
                        it = markers.iterator();
                        while (it.hasNext()) {
                            PoiItemV2 poi = (PoiItemV2) it.next();
                            builder.include(new LatLng(poi.getLatLonPoint().getLatitude(), poi.getLatLonPoint().getLongitude()));
                        }
                        // 100 is the padding, in pixels, around the fitted bounds.
                        markerHolder.aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 100));
                    }
                    // The adapter gets the incoming list itself, not the holder's copy of it.
                    naviPoiMapAct.getPoiAdapter().submitList(list);
                } else {
                    naviPoiMapAct.getPoiAdapter().submitList(null);
                }
                return Unit.INSTANCE;
            case 1:
                view = (View) obj;
                Intrinsics.checkNotNullParameter(view, "it");
                // Each radius case maps in steps of 500: mode 1 gives 500, and so on up to the
                // default, which gives 2500.
                naviPoiMapAct.getViewModel().searchNearby(500);
                return Unit.INSTANCE;
            case 2:
                view = (View) obj;
                Intrinsics.checkNotNullParameter(view, "it");
                naviPoiMapAct.getViewModel().searchNearby(1000);
                return Unit.INSTANCE;
            case 3:
                view = (View) obj;
                Intrinsics.checkNotNullParameter(view, "it");
                naviPoiMapAct.getViewModel().searchNearby(1500);
                return Unit.INSTANCE;
            case 4:
                view = (View) obj;
                Intrinsics.checkNotNullParameter(view, "it");
                naviPoiMapAct.getViewModel().searchNearby(2000);
                return Unit.INSTANCE;
            default:
                view = (View) obj;
                Intrinsics.checkNotNullParameter(view, "it");
                naviPoiMapAct.getViewModel().searchNearby(2500);
                return Unit.INSTANCE;
        }
    }
}
