// Stand-in for an AMap SDK internal, named only by SDK-internal code in app/camera2/NaviMessageHandler; empty.
package com.amap.api.col._3nl;

public interface L_2 {
    void a(I_2 item);
}
