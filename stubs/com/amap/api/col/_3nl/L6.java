// Stand-in for an AMap SDK internal, named only by SDK-internal code in app/camera2/NaviMessageHandler; empty.
package com.amap.api.col._3nl;

import com.autonavi.ae.guide.CalcRouteInfo;
import com.autonavi.ae.guide.CrossImageInfo;
import com.autonavi.ae.guide.CruiseFacilityInfo;
import com.autonavi.ae.guide.LaneInfo;
import com.autonavi.ae.guide.NaviCameraInfo;
import com.autonavi.ae.guide.NaviFacility;
import com.autonavi.ae.guide.NaviInfoEvent;
import com.autonavi.ae.guide.RouteNotifyData;
import com.autonavi.ae.pos.LocInfo;
import com.autonavi.ae.pos.PosSignalDriveComfort;
import com.autonavi.ae.pos.PosSignalDriveEvent;

public class L6 {
    public Object b, c, d;

    public static void n(L6 o, LocInfo info) {
    }

    public static void g(L6 o, CalcRouteInfo info) {
    }

    public static void m(L6 o, RouteNotifyData data) {
    }

    public static void v(L6 o, Object a, Object b, Object c) {
    }

    public static void h(L6 o, CrossImageInfo info) {
    }

    public static void i(L6 o, LaneInfo info) {
    }

    public static void j(L6 o, Object a, Object b) {
    }

    public static void D(L6 o) {
    }

    public static void u(L6 o, NaviFacility[] facilities) {
    }

    public static void t(L6 o, NaviCameraInfo[] cameras) {
    }

    public static void k(L6 o, Object a, Object b, Object c) {
    }

    public static void f(L6 o, Object a, Object b, Object c, Object d) {
    }

    public static void s(L6 o, CruiseFacilityInfo[] facilities) {
    }

    public static void A(L6 o, CruiseFacilityInfo[] facilities) {
    }

    public static void r(L6 o, long[] ids) {
    }

    public static void z(L6 o, Object a, Object b) {
    }

    public static void e(L6 o, Object a, Object b, Object c) {
    }

    public static void l(L6 o, NaviInfoEvent event) {
    }

    public static void p(L6 o, PosSignalDriveEvent event) {
    }

    public static void o(L6 o, PosSignalDriveComfort comfort) {
    }
}
