package app.home.ui;

import com.tellevan.terminal.ui.main.SplashActivity;

import java.util.ArrayList;

import activityresult.PermissionResult;
import activityresult.ResultCallback;
import app.concurrent.UiHelper;
import permission.PermissionCallback;

public final class SplashPermissionCallback implements ResultCallback, PermissionCallback {
    public final SplashActivity activity;

    public SplashPermissionCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object obj) {
        PermissionResult permissionResult = (PermissionResult) obj;
        int i = SplashActivity.defaultFlag;
        activity.checkLocationAndProceed();
    }

    @Override
    public void onPermissionResult(boolean allGranted, ArrayList neverAskAgainPermissions, ArrayList blockedPermissions) {
        int i = SplashActivity.defaultFlag;
        SplashActivity splashActivity = activity;
        if (allGranted) {
            splashActivity.checkLocationAndProceed();
            return;
        }
        UiHelper.showMessage("请打开定位权限，以便于视频巡逻获取定位", splashActivity);
    }
}
