// Stand-in for an AMap SDK internal, named only by SDK-internal code in futures/TaskRunnable; empty.
package com.autonavi.base.amap.api.mapcore;

import com.autonavi.base.amap.mapcore.MapConfig;

public interface IAMapDelegate {
    MapConfig getMapConfig();

    void setMapCustomEnable(boolean enable, boolean reload);

    void reloadMapCustomStyle();
}
