// Stand-in for an AMap SDK internal, named only by SDK-internal code in futures/TaskRunnable; empty.
package com.amap.api.col._3nl;

import android.content.Context;
import android.view.View;
import java.util.ArrayList;

public class eg extends View {
    public ArrayList d;
    public int j;
    public int l;

    public eg(Context context) {
        super(context);
    }

    public void b(String[] names) {
    }
}
