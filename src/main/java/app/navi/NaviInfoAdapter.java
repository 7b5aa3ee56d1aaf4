/*
 * Creates NaviInfoHolder rows and fills each one with a NaviInfo's image resource and title. Items
 * arrive as Object and are cast. A null item leaves the row showing whatever it held before.
 */
package app.navi;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tellevan.terminal.base.NaviInfo;

import ui.listener.ItemViewHolder;
import com.tellevan.terminal.databinding.ItemNaviBinding;
import kotlin.jvm.internal.Intrinsics;

public final class NaviInfoAdapter extends ItemViewHolder {
    @Override
    public final RecyclerView.ViewHolder createViewHolder(Context context, ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return new NaviInfoHolder(parent);
    }

    @Override
    public final void bindViewHolder(RecyclerView.ViewHolder viewHolder, Object item) {
        // Both casts throw ClassCastException if the list holds a different holder or item type.
        NaviInfoHolder naviInfoHolder = (NaviInfoHolder) viewHolder;
        NaviInfo naviInfo = (NaviInfo) item;
        Intrinsics.checkNotNullParameter(naviInfoHolder, "holder");
        if (naviInfo != null) {
            ItemNaviBinding binding = naviInfoHolder.binding;
            binding.icon.setImageResource(naviInfo.getImgId());
            binding.title.setText(naviInfo.getTitle());
        }
    }
}
