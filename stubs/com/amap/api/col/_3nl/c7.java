// Stand-in for an AMap SDK internal, named only by SDK-internal code in app/camera2/NaviMessageHandler and futures/TaskRunnable; empty.
package com.amap.api.col._3nl;

import java.lang.ref.WeakReference;

public class c7 {
    public WeakReference e;
    public WeakReference g;

    public c7(int kind) {
    }
}
