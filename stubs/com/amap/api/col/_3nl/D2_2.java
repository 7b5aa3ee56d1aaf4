// Stand-in for an AMap SDK internal, named only by SDK-internal code in app/camera2/NaviMessageHandler; empty.
package com.amap.api.col._3nl;

import com.autonavi.amap.navicore.AMapNaviCoreManager;

public class D2_2 {
    public AMapNaviCoreManager g;
    public int c;
    public boolean e;
}
