// Stand-in for an AMap SDK internal, named only by SDK-internal code in app/camera2/NaviMessageHandler; empty.
package com.autonavi.aps.amapapi.model;

public class a_2 {
    public String k() {
        return null;
    }
}
