// Stand-in for an AMap SDK internal, named only by SDK-internal code in app/camera2/NaviMessageHandler; empty.
package com.autonavi.amap.navicore;

public class AMapNaviCoreManager {
    public void networkCallback(int requestId, int result, byte[] body, String url, byte[] extra) {
    }
}
