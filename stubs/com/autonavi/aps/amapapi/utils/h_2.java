// Stand-in for an AMap SDK internal, named only by SDK-internal code in app/camera2/NaviMessageHandler; empty.
package com.autonavi.aps.amapapi.utils;

public class h_2 {
    public static void a(String tag, int code) {
    }
}
