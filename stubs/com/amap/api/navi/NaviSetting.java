// Stand-in for the AMap navigation SDK's NaviSetting: the privacy-consent calls, no effect.
package com.amap.api.navi;

import android.content.Context;

public final class NaviSetting {
    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
    }
}
