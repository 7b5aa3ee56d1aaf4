// Stand-in for the AMap location SDK's AMapLocationClient. startLocation() takes the fix that
// Android's LocationManager holds at that moment (getLastKnownLocation, GPS first, then NETWORK;
// a run or test sets it, e.g. through Robolectric's ShadowLocationManager), adds the address that
// the geocoder stand-in gives when the option asks for one, and hands it to the listener on the
// main looper. Each startLocation() gives one fix. Error codes as in the SDK: 12 = no location
// permission, 13 = no fix available; the coordinates are passed on unchanged.
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;

public class AMapLocationClient {
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        if (option != null) this.option = option;
    }

    public void startLocation() {
        handler.post(this::deliver);
    }

    public void stopLocation() {
        handler.removeCallbacksAndMessages(null);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private void deliver() {
        AMapLocationListener l = listener;
        if (l != null) l.onLocationChanged(locate(context, option.isNeedAddress()));
    }

    /** The current fix of LocationManager as an AMapLocation (also used by the map's my-location). */
    public static AMapLocation locate(Context context, boolean needAddress) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location fix;
        try {
            fix = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (fix == null) fix = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        } catch (SecurityException e) {
            AMapLocation failed = new AMapLocation("lbs");
            failed.setErrorCode(12);
            return failed;
        }
        if (fix == null) {
            AMapLocation failed = new AMapLocation("lbs");
            failed.setErrorCode(13);
            return failed;
        }
        AMapLocation location = new AMapLocation(fix);
        if (needAddress) {
            RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(fix.getLatitude(), fix.getLongitude()), 1000f, GeocodeSearch.AMAP);
            location.setAddress(GeocodeSearch.regeocode(query).getFormatAddress());
        }
        return location;
    }
}
