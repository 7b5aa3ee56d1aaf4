/*
 * Creates PoiItemHolder rows and fills each one with a PoiItemV2's title and snippet. Items arrive
 * as Object and are cast. A null item leaves the row's previous text in place.
 */
package app.navi;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.core.PoiItemV2;

import ui.listener.ItemViewHolder;
import com.tellevan.terminal.databinding.ItemPoiBinding;
import holder.PoiItemHolder;
import kotlin.jvm.internal.Intrinsics;

public final class PoiItemAdapter extends ItemViewHolder {
    @Override
    public final RecyclerView.ViewHolder createViewHolder(Context context, ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return new PoiItemHolder(parent);
    }

    @Override
    public final void bindViewHolder(RecyclerView.ViewHolder viewHolder, Object item) {
        // Expects the holder made by createViewHolder; any other holder type throws
        // ClassCastException.
        PoiItemHolder poiItemHolder = (PoiItemHolder) viewHolder;
        PoiItemV2 poiItem = (PoiItemV2) item;
        Intrinsics.checkNotNullParameter(poiItemHolder, "holder");
        if (poiItem != null) {
            ItemPoiBinding binding = poiItemHolder.binding;
            binding.title.setText(poiItem.getTitle());
            binding.snippet.setText(poiItem.getSnippet());
        }
    }
}
