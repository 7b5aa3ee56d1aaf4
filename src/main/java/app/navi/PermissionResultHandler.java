/*
 * Handles activity results for a POI page. Mode 0 takes a map of permission to granted flag from a
 * multi-permission request. It opens the POI map only when every entry is true, and otherwise
 * shows a message. Any other mode opens the map without looking at the result.
 */
package app.navi;

import android.content.Context;

import java.util.Iterator;
import java.util.Map;

import androidx.activity.result.ActivityResultCallback;
import kotlin.jvm.internal.Intrinsics;
import app.concurrent.UiHelper;

public final class PermissionResultHandler implements ActivityResultCallback {
    public final int mode;
    public final NaviPoiFragment fragment;

    public PermissionResultHandler(NaviPoiFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(Object obj) {
        switch (this.mode) {
            case 0:
                Map map = (Map) obj;
                Intrinsics.checkNotNullParameter(map, "it");
                Iterator it = map.entrySet().iterator();
                // Granted only when every requested permission is granted
                boolean allGranted = true;
                while (it.hasNext()) {
                    Map.Entry entry = (Map.Entry) it.next();
                    // An empty map leaves allGranted true, so the map opens; once one entry is
                    // false, the && skips reading the later values.
                    allGranted = allGranted && (Boolean) entry.getValue();
                }
                NaviPoiFragment naviPoiFragment = this.fragment;
                if (allGranted) {
                    naviPoiFragment.openNaviPoiMap();
                    return;
                } else {
                    // requireContext throws if the fragment is no longer attached to a context.
                    Context context = naviPoiFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                    UiHelper.showMessage("请授权相关权限", context);
                    return;
                }
            default:
                this.fragment.openNaviPoiMap();
                return;
        }
    }
}
