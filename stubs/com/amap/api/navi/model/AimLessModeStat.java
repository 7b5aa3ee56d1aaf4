// Stand-in for the AMap navigation SDK's AimLessModeStat (named only by SDK-internal code); empty.
package com.amap.api.navi.model;

import com.autonavi.ae.guide.CruiseTimeAndDistInfo;

public class AimLessModeStat {
    public AimLessModeStat(CruiseTimeAndDistInfo info) {
    }
}
