// Stand-in for the AMap navigation SDK's AMapNaviIndependentRouteListener (named only by
// SDK-internal code).
package com.amap.api.navi;

import com.amap.api.navi.model.AMapCalcRouteResult;

public interface AMapNaviIndependentRouteListener {
    void onIndependentCalculateFail(AMapCalcRouteResult result);
}
