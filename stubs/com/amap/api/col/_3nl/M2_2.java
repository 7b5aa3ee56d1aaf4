// Stand-in for an AMap SDK internal, named only by SDK-internal code in app/camera2/NaviMessageHandler; empty.
package com.amap.api.col._3nl;

import android.os.Handler;

public class M2_2 {
    public Handler b;

    public void e(int routeId) {
    }
}
