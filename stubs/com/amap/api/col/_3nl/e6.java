// Stand-in for an AMap SDK internal, named only by SDK-internal code in futures/TaskRunnable; empty.
package com.amap.api.col._3nl;

public class e6 {
    public static void f(String message) {
    }
}
