// Stand-in for an AMap SDK internal, named only by SDK-internal code in app/camera2/NaviMessageHandler; empty.
package com.amap.api.col._3nl;

public class q_2 {
    public J5 a;
    public boolean g, i, h, e, m, j;
}
