// Stand-in for the AMap navigation SDK's AimLessModeCongestionInfo (named only by SDK-internal code); empty.
package com.amap.api.navi.model;

import com.autonavi.ae.guide.CruiseCongestionInfo;

public class AimLessModeCongestionInfo {
    public AimLessModeCongestionInfo(CruiseCongestionInfo info) {
    }
}
