package app.navi;

import android.content.Context;
import android.location.LocationManager;

import com.tellevan.terminal.ui.navi.NaviAct;

import java.util.Iterator;
import java.util.Map;

import androidx.activity.result.ActivityResultCallback;
import kotlin.jvm.internal.Intrinsics;
import app.concurrent.UiHelper;

/**
 * Mode 0 starts navigation only when every permission in the result map is granted. Any other mode
 * (back from the location settings) navigates only with GPS now on; with GPS still off it would
 * open the settings again.
 */
public final class NaviPermissionHandler implements ActivityResultCallback {
    public final int mode;
    public final NaviAct activity;

    public NaviPermissionHandler(NaviAct activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        NaviAct naviAct = this.activity;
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
                    naviAct.navigate();
                    return;
                } else {
                    // On denial only the message is shown, and navigate is not called.
                    UiHelper.showMessage("请授权相关权限", naviAct);
                    return;
                }
            default:
                if (((LocationManager) naviAct.getSystemService(Context.LOCATION_SERVICE)).isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    naviAct.navigate();
                }
                return;
        }
    }
}
