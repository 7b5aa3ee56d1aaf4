package app.navi;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.core.PoiItemV2;

import ui.listener.ItemViewHolder;
import com.tellevan.terminal.databinding.ItemPoiBinding;
import holder.PoiItemHolder;
import kotlin.jvm.internal.Intrinsics;

/**
 * Binds PoiItemV2 search results to rows that show a title and a snippet.
 */
public final class PoiItemAdapter extends ItemViewHolder {
    @Override
    public final RecyclerView.ViewHolder createViewHolder(Context context, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        return new PoiItemHolder(viewGroup);
    }

    @Override
    public final void bindViewHolder(RecyclerView.ViewHolder viewHolder, Object obj) {
        PoiItemHolder poiItemHolder = (PoiItemHolder) viewHolder;
        PoiItemV2 poiItemV2 = (PoiItemV2) obj;
        Intrinsics.checkNotNullParameter(poiItemHolder, "holder");
        // A null item leaves the row unchanged, so a recycled row keeps its earlier text.
        if (poiItemV2 != null) {
            ItemPoiBinding poiItemBinding = poiItemHolder.binding;
            poiItemBinding.title.setText(poiItemV2.getTitle());
            poiItemBinding.snippet.setText(poiItemV2.getSnippet());
        }
    }
}
