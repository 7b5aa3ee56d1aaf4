/*
 * Sends the fragment back into its location-service check after either of two events: returning
 * from the system location settings screen, or finishing a location permission request. Each
 * callback re-checks its own condition first, either GPS now enabled or every permission granted,
 * so the fragment's check is not re-triggered while the blocker is still in place.
 */
package app.navi;

import android.content.Context;
import android.location.LocationManager;

import java.util.List;

import androidx.activity.result.ActivityResultCallback;
import com.permissionx.guolindev.callback.RequestCallback;
import app.concurrent.UiHelper;
import kotlin.jvm.internal.Intrinsics;

public final class LocationPermissionHandler implements ActivityResultCallback, RequestCallback {
    public final LogisticsFragment fragment;

    public LocationPermissionHandler(LogisticsFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Back from the location settings, the check runs again only with GPS now on; with GPS still
     * off it would open the settings again.
     */
    @Override
    public void onActivityResult(Object result) {
        LocationManager manager = (LocationManager) this.fragment.requireContext().getSystemService(Context.LOCATION_SERVICE);
        if (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            this.fragment.checkLocationService();
        }
    }

    /**
     * The fragment's location-service check runs only when every requested permission was granted.
     * With any denial it shows a toast asking the user to enable the permission, and nothing is
     * retried.
     */
    @Override
    public void onResult(boolean allGranted, List grantedList, List deniedList) {
        if (allGranted) {
            this.fragment.checkLocationService();
        } else {
            Context context = this.fragment.requireContext();
            // Fails fast with a NullPointerException naming the expression if the context is null,
            // before the toast helper receives it.
            Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
            UiHelper.showToast("请打开定位权限，以便于视频巡逻获取定位", context);
        }
    }
}
