// Stand-in for an AMap SDK internal (obfuscated name): in app/monitor/AmapNavigator it is the
// navigation callback handed to AmapNaviPage.showRouteActivity; empty.
package com.amap.api.col._3nl;

import com.amap.api.navi.INaviInfoCallback;

public class y2_2 implements INaviInfoCallback {
    public y2_2(int kind) {
    }
}
