// Stand-in for an AMap SDK internal, named only by SDK-internal code in futures/TaskRunnable; empty.
package com.amap.api.col._3nl;

public class w4 {
    public static byte[] i(String text) {
        return null;
    }

    public static String n(String text) {
        return null;
    }

    public static String s(byte[] bytes) {
        return null;
    }

    public static String a(long time, String pattern) {
        return null;
    }
}
