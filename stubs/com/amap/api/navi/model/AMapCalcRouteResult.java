// Stand-in for the AMap navigation SDK's AMapCalcRouteResult (named only by SDK-internal code); empty.
package com.amap.api.navi.model;

public class AMapCalcRouteResult {
}
