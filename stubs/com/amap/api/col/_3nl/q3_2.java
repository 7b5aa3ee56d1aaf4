// Stand-in for an AMap SDK internal, named only by SDK-internal code in futures/TaskRunnable; empty.
package com.amap.api.col._3nl;

import android.content.Context;

public class q3_2 {
    public static b6 a() {
        return new b6();
    }

    public static void f(Context context, b6 config, String a, int b, int c, String d) {
    }
}
