// Stand-in for an AMap SDK internal, named only by SDK-internal code in app/camera2/NaviMessageHandler; empty.
package com.amap.api.col._3nl;

public class I_2 {
    public String getCity() {
        return null;
    }

    public int getcompleteCode() {
        return 0;
    }

    public int getState() {
        return 0;
    }
}
