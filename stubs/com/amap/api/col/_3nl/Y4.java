// Stand-in for an AMap SDK internal, named only by SDK-internal code in futures/TaskRunnable; empty.
package com.amap.api.col._3nl;

import android.content.Context;

public class Y4 {
    public static String C(Context context) {
        return null;
    }
}
