package app.navi;

import android.content.Context;
import android.location.LocationManager;

import com.tellevan.terminal.ui.navi.NaviPoiMapAct;

import java.util.Iterator;
import java.util.Map;

import androidx.activity.result.ActivityResultCallback;
import kotlin.jvm.internal.Intrinsics;
import app.concurrent.UiHelper;

/**
 * Mode 0 shows the navigation choice dialog only when every permission in the result map is
 * granted. Other modes (back from the location settings) show it only with GPS now on; with GPS
 * still off it would open the settings again.
 */
public final class PoiPermissionHandler implements ActivityResultCallback {
    public final int mode;
    public final NaviPoiMapAct activity;

    public PoiPermissionHandler(NaviPoiMapAct activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        NaviPoiMapAct naviPoiMapAct = this.activity;
        switch (this.mode) {
            case 0:
                Map map = (Map) obj;
                Intrinsics.checkNotNullParameter(map, "it");
                Iterator it = map.entrySet().iterator();
                // Granted only when every requested permission is granted
                boolean allGranted = true;
                // An empty map counts as granted, because allGranted starts true.
                while (it.hasNext()) {
                    Map.Entry entry = (Map.Entry) it.next();
                    allGranted = allGranted && (Boolean) entry.getValue();
                }
                if (allGranted) {
                    naviPoiMapAct.showNaviChoiceDialog();
                    return;
                } else {
                    // On denial only the message is shown, and the dialog is not opened.
                    UiHelper.showMessage("请打开定位权限", naviPoiMapAct);
                    return;
                }
            default:
                if (((LocationManager) naviPoiMapAct.getSystemService(Context.LOCATION_SERVICE)).isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    naviPoiMapAct.showNaviChoiceDialog();
                }
                return;
        }
    }
}
