// Stand-in for the AMap navigation SDK's AmapNaviParams: keeps what it is given.
package com.amap.api.navi;

import com.amap.api.maps.model.Poi;

import java.util.List;

public final class AmapNaviParams {
    public final Poi start;
    public final List<Poi> ways;
    public final Poi end;
    public final AmapNaviType naviType;
    public final AmapPageType pageType;
    public boolean useInnerVoice;

    public AmapNaviParams(Poi start, List<Poi> ways, Poi end, AmapNaviType naviType, AmapPageType pageType) {
        this.start = start;
        this.ways = ways;
        this.end = end;
        this.naviType = naviType;
        this.pageType = pageType;
    }

    public void setUseInnerVoice(boolean useInnerVoice) {
        this.useInnerVoice = useInnerVoice;
    }
}
