// Stand-in for the AMap navigation SDK's AmapNaviPage: no route screen is opened; the last
// parameters asked for are kept in `params` so a run or test can see the request.
package com.amap.api.navi;

import android.content.Context;

public final class AmapNaviPage {
    private static final AmapNaviPage INSTANCE = new AmapNaviPage();
    public AmapNaviParams params;

    public static AmapNaviPage getInstance() {
        return INSTANCE;
    }

    public void showRouteActivity(Context context, AmapNaviParams params, INaviInfoCallback callback) {
        this.params = params;
    }
}
