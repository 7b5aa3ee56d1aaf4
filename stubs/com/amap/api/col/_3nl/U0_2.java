// Stand-in for an AMap SDK internal, named only by SDK-internal code in app/camera2/NaviMessageHandler; empty.
package com.amap.api.col._3nl;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import com.autonavi.aps.amapapi.model.a_2;
import java.util.ArrayList;
import java.util.HashMap;

public class U0_2 {
    public String r;
    public Context h;
    public ArrayList o;
    public U0_2 j;
    public ArrayList k;
    public HashMap q;

    public static a_2 a(int code, String message) {
        return null;
    }

    public static void h(U0_2 service, Messenger messenger, Bundle data) {
    }

    public static void k(U0_2 service, Messenger messenger, Bundle data) {
    }

    public void c(Bundle data) {
    }

    public void e(Messenger messenger, Bundle data, String permission, int kind) {
    }

    public void f(Messenger messenger, a_2 location, String detail, com.autonavi.aps.amapapi.a_2 report) {
    }

    public void h() {
    }

    public void l() {
    }

    public void m() {
    }

    public void n() {
    }
}
