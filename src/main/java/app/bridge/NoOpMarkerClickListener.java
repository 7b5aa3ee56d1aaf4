package app.bridge;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;

/**
 * 高德 [AMap.OnMarkerClickListener]：消费 Marker 点击事件，不做任何处理。
 */
public final class NoOpMarkerClickListener implements AMap.OnMarkerClickListener {
    @Override
    public final boolean onMarkerClick(final Marker marker) {
        // Returning true consumes the click, so the map's default marker handling does not run.
        return true;
    }
}
