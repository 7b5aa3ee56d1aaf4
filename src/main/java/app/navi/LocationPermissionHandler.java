package app.navi;

import android.content.Context;

import java.util.ArrayList;

import b.b_2;
import q1.c_2;
import app.concurrent.UiHelper;
import C2.i_2;

public final class LocationPermissionHandler implements b_2, c_2 {
    public final LogisticsFragment fragment;

    public LocationPermissionHandler(LogisticsFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Runs the location service check whatever the result value is.
     */
    @Override
    public void a(Object result) {
        this.fragment.checkLocationService();
    }

    @Override
    public void c(boolean allGranted, ArrayList permissions, ArrayList grantedPermissions) {
        // Only when every requested permission is granted; otherwise the user just gets a toast
        // and nothing is retried.
        if (allGranted) {
            this.fragment.checkLocationService();
        } else {
            Context con = this.fragment.requireContext();
            i_2.d(con, "requireContext(...)");
            UiHelper.showToast("请打开定位权限，以便于视频巡逻获取定位", con);
        }
    }
}
