// Stand-in for an AMap SDK internal, named only by SDK-internal code in app/camera2/NaviMessageHandler; empty.
package com.amap.api.col._3nl;

import java.util.HashMap;

public class V_2 {
    public HashMap b;
}
