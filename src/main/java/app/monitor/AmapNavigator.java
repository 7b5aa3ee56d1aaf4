/*
 * Starts route planning in the installed Amap app toward a named coordinate, or shows an install
 * prompt when that app is missing.
 */
package app.monitor;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import app.concurrent.UiHelper;

import com.amap.api.navi.INaviInfoCallback;

public abstract class AmapNavigator {

    // The in-app route page's callback; the app acts on none of its events.
    public static final INaviInfoCallback helper = new INaviInfoCallback() {
    };

    public static void navigateToAmap(Context context, String endPoint, String endLat, String endLng) {
        String packageName = "com.autonavi.minimap";
        if (!TextUtils.isEmpty(packageName)) {
            try {
                // Throws when the package is not installed; the catch then shows the install
                // prompt and returns without launching anything.
                context.getPackageManager().getPackageInfo(packageName, 0);
            } catch (Exception e) {
                UiHelper.showMessage("请您先安装高德地图", context);
                return;
            }

            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            // Only the destination name is URI-encoded; latitude and longitude go in as passed, so
            // they must already be plain numeric text.
            String dlatLonString = "amapuri://route/plan/?dlat=" + endLat + "&dlon=" + endLng + "&dname=" + Uri.encode(endPoint)
                    + "&dev=0&t=0";
            intent.setData(Uri.parse(dlatLonString));
            // Pinning the package sends the intent straight to the map app instead of any other
            // handler of the scheme.
            intent.setPackage(packageName);
            context.startActivity(intent);
        } else {
            UiHelper.showMessage("请您先安装高德地图", context);
        }
    }
}
