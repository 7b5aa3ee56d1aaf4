// Stand-in for an AMap SDK internal, named only by SDK-internal code in app/camera2/NaviMessageHandler; empty.
package com.amap.api.col._3nl;

import android.os.Handler;
import com.autonavi.ae.pos.LocParallelRoads;

public class J2_2 {
    public D2_2 a;
    public Handler b;
    public LocParallelRoads h;
}
