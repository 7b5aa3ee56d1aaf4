// Stand-in for an AMap SDK internal, named only by SDK-internal code in futures/TaskRunnable; empty.
package com.amap.api.col._3nl;

import android.content.Context;
import android.view.View;

public class ee extends View {
    public ee(Context context) {
        super(context);
    }
}
