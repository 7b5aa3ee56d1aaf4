// Stand-in for an AMap SDK internal, named only by SDK-internal code in app/camera2/NaviMessageHandler; empty.
package com.autonavi.aps.amapapi;

public class a_2 {
    public void f(String code) {
    }

    public void e(String detail) {
    }
}
