// Stand-in for an AMap navigation SDK internal (obfuscated name): the server-error hook that
// SDK-internal code names; empty.
package com.amap.api.navi.core.network;

import com.autonavi.ae.guide.ServerErrorInfo;

public class f_2 {
    public static void a(ServerErrorInfo info) {
    }
}
