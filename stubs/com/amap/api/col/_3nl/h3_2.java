// Stand-in for an AMap SDK internal, named only by SDK-internal code in futures/TaskRunnable; empty.
package com.amap.api.col._3nl;

public class h3_2 {
    public static void j(String hash, byte[] data, b6 config) {
    }
}
