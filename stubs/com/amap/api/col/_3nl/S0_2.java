// Stand-in for an AMap SDK internal, named only by SDK-internal code in app/camera2/NaviMessageHandler; empty.
package com.amap.api.col._3nl;

public class S0_2 {
    public static S0_2 b() {
        return new S0_2();
    }

    public void c(c7 task) {
    }
}
