// Stand-in for an AMap SDK internal, named only by SDK-internal code in app/camera2/NaviMessageHandler; empty.
package com.amap.api.col._3nl;

import java.lang.ref.Reference;

public class d7 {
    public static boolean f;
    public Reference a;
    public J5 b;
    public c7 c;
}
