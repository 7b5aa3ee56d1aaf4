// Stand-in for the AMap location SDK's AMapLocationClientOption: holds the flags the app sets
// (defaults as in the SDK: continuous, cache on, address on, high accuracy).
package com.amap.api.location;

public class AMapLocationClientOption {
    private boolean onceLocation;
    private boolean locationCacheEnable = true;
    private boolean needAddress = true;
    private AMapLocationMode locationMode = AMapLocationMode.Hight_Accuracy;

    public enum AMapLocationMode { Battery_Saving, Device_Sensors, Hight_Accuracy }

    public boolean isOnceLocation() {
        return onceLocation;
    }

    public void setOnceLocation(boolean onceLocation) {
        this.onceLocation = onceLocation;
    }

    public boolean isLocationCacheEnable() {
        return locationCacheEnable;
    }

    public void setLocationCacheEnable(boolean enable) {
        this.locationCacheEnable = enable;
    }

    public boolean isNeedAddress() {
        return needAddress;
    }

    public void setNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
    }

    public AMapLocationMode getLocationMode() {
        return locationMode;
    }

    public void setLocationMode(AMapLocationMode mode) {
        this.locationMode = mode;
    }
}
