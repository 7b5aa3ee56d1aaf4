// Stand-in for an AMap SDK internal, named only by SDK-internal code in app/camera2/NaviMessageHandler and futures/TaskRunnable; empty.
package com.amap.api.col._3nl;

public class U4 {
    public static void k(Throwable e, String where, String what) {
    }
}
