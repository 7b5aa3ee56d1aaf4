/*
 * Forwards each AMap location fix with error code 0 to the analytics event bus as a CHANGED
 * LocationEvent with showToast false; null or failed fixes are dropped.
 */
package app.location;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;

import app.ui.Analytics;

public final class LocationChangeListener implements AMapLocationListener {
        @Override
        public final void onLocationChanged(AMapLocation amapLocation) {
            if (amapLocation != null && amapLocation.getErrorCode() == 0) {
                Analytics.eventBus().dispatch(LocationEvents.CHANGED, new LocationEvent(amapLocation, false));
            }
        }
}
