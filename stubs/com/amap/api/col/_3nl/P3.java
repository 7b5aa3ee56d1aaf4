// Stand-in for an AMap SDK internal, named only by SDK-internal code in app/camera2/NaviMessageHandler; empty.
package com.amap.api.col._3nl;

public class P3 {
    public static void a(P3 target, int arg1, int arg2) {
    }
}
