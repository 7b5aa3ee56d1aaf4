// Stand-in for an AMap SDK internal, named only by SDK-internal code in futures/TaskRunnable; empty.
package com.amap.api.col._3nl;

import java.util.Vector;

public class Q4 {
    public static Vector b;
}
