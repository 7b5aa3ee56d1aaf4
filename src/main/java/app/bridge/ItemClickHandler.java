/*
 * Reacts to a click on a list row in one of five screens, chosen by kind. Kind 0 opens
 * LocationDialogAct with the clicked location's coordinates. Kinds 1 to 3 store the clicked item
 * on the target screen and then start that screen's permission launcher for fine and coarse
 * location. Any other kind stores the clicked Logistics item and asks for the same two permissions
 * through PermissionX, which shows its explanation first and delivers the result to
 * LocationPermissionHandler.
 */
package app.bridge;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.request.PermissionBuilder;
import com.amap.api.services.core.PoiItemV2;
import com.tellevan.terminal.base.Logistics;
import com.tellevan.terminal.base.NaviInfo;
import com.tellevan.terminal.objectbox.Location;
import com.tellevan.terminal.ui.LocationDialogAct;
import com.tellevan.terminal.ui.navi.NaviAct;
import com.tellevan.terminal.ui.navi.NaviPoiMapAct;

import app.navi.LocationPermissionHandler;
import app.navi.LogisticsFragment;
import app.navi.NaviInfoAdapter;
import app.navi.NaviPoiFragment;
import ui.listener.ItemClickCallback;
import ui.listener.ItemViewHolder;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

/**
 * Handles a click on a list item; most kinds remember the item and request location permissions.
 */
public final class ItemClickHandler implements ItemClickCallback {
    /**
     * Selects the type target is cast to: 0 ListFragment, 1 NaviPoiFragment, 2 NaviAct, 3
     * NaviPoiMapAct, and any other value LogisticsFragment. A target of another type makes the
     * cast throw ClassCastException.
     */
    public final int kind;
    public final Object target;

    public ItemClickHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onItemClick(ItemViewHolder adapter, View view, int position) {
        Object target = this.target;
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(adapter, "adapter");
                ListFragment listFragment = (ListFragment) target;
                // position indexes the adapter's items; a position outside the list makes get
                // throw.
                Location locationBean = (Location) listFragment.getAdapter().items.get(position);
                Context context = listFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                Intent intent = new Intent(context, LocationDialogAct.class);
                // The extras "lat" and "lng" carry the values of getGlat and getGlng for the
                // dialog activity.
                intent.putExtra("lat", locationBean.getGlat());
                intent.putExtra("lng", locationBean.getGlng());
                context.startActivity(intent);
                break;
            case 1:
                Intrinsics.checkNotNullParameter(adapter, "adapter");
                NaviPoiFragment naviPoiFragment = (NaviPoiFragment) target;
                // The item is stored on the fragment before the launch, so it is already set when
                // the permission request starts.
                naviPoiFragment.naviInfo = (NaviInfo) ((NaviInfoAdapter) naviPoiFragment.adapter.getValue()).items.get(position);
                naviPoiFragment.permissionLauncher.launch(new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"});
                break;
            case 2:
                Intrinsics.checkNotNullParameter(adapter, "adapter");
                NaviAct naviAct = (NaviAct) target;
                naviAct.naviInfo = (NaviInfo) naviAct.getAdapter().items.get(position);
                naviAct.permissionLauncher.launch(new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"});
                break;
            case 3:
                Intrinsics.checkNotNullParameter(adapter, "adapter");
                NaviPoiMapAct naviPoiMapAct = (NaviPoiMapAct) target;
                naviPoiMapAct.poiItem = (PoiItemV2) naviPoiMapAct.getAdapter().items.get(position);
                naviPoiMapAct.permissionLauncher.launch(new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"});
                break;
            default:
                Intrinsics.checkNotNullParameter(adapter, "adapter");
                LogisticsFragment logisticsFragment = (LogisticsFragment) target;
                logisticsFragment.logistics = (Logistics) logisticsFragment.getAdapter().items.get(position);
                // Arrays.copyOf with length 2 copies both permission strings, and listOf turns
                // them into the list PermissionX expects.
                PermissionBuilder permissionRequest = PermissionX.init(logisticsFragment).permissions(CollectionsKt.listOf(Arrays.copyOf(new String[]{"android.permission.ACCESS_FINE_LOCATION",
                        "android.permission.ACCESS_COARSE_LOCATION"}, 2)));
                // The flag is set before request is called, so it applies to this request.
                permissionRequest.explainReasonBeforeRequest = true;
                permissionRequest.request(new LocationPermissionHandler(logisticsFragment));
                break;
        }
    }
}
