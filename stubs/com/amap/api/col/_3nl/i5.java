// Stand-in for an AMap SDK internal, named only by SDK-internal code in futures/TaskRunnable; empty.
package com.amap.api.col._3nl;

public class i5 {
    public i5(int kind) {
    }

    public i5(i5 next, int kind) {
    }
}
