// Stand-in for the AMap navigation SDK's INaviInfoCallback (the route screen's callback); the
// stand-in route page calls nothing on it.
package com.amap.api.navi;

public interface INaviInfoCallback {
}
