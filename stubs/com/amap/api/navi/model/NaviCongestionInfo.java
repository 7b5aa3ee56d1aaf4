// Stand-in for the AMap navigation SDK's NaviCongestionInfo (named only by SDK-internal code); empty.
package com.amap.api.navi.model;

import com.autonavi.ae.guide.CoreNaviCongestionInfo;

public class NaviCongestionInfo {
    public NaviCongestionInfo(CoreNaviCongestionInfo info) {
    }
}
