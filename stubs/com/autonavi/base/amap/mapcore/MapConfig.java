// Stand-in for an AMap SDK internal, named only by SDK-internal code in futures/TaskRunnable; empty.
package com.autonavi.base.amap.mapcore;

public class MapConfig {
    public void setProFunctionAuthEnable(boolean enable) {
    }

    public boolean isUseProFunction() {
        return false;
    }

    public boolean isCustomStyleEnable() {
        return false;
    }
}
