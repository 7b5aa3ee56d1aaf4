/*
 * Sends both an activity result and a PermissionX request result to
 * SplashActivity.checkLocationAndProceed, so the splash flow resumes after either one. A denied
 * permission request instead shows a message asking the user to enable location permission.
 */
package app.home.ui;

import com.tellevan.terminal.ui.main.SplashActivity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import app.concurrent.UiHelper;
import com.permissionx.guolindev.callback.RequestCallback;

public final class SplashPermissionCallback implements ActivityResultCallback, RequestCallback {
    public final SplashActivity activity;

    public SplashPermissionCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(Object obj) {
        ActivityResult permissionResult = (ActivityResult) obj;
        activity.checkLocationAndProceed();
    }

    @Override
    public void onResult(boolean allGranted, java.util.List grantedList, java.util.List deniedList) {
        SplashActivity splashActivity = activity;
        // Proceeds only when every requested permission was granted; a partial grant is handled as
        // a denial.
        if (allGranted) {
            splashActivity.checkLocationAndProceed();
            return;
        }
        UiHelper.showMessage("请打开定位权限，以便于视频巡逻获取定位", splashActivity);
    }
}
