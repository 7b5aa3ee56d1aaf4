/*
 * Dot indicator for the guide pager. Each entry binds to a small image whose selected state is
 * true only at selectedIndex, which PageChangeListener updates.
 */
package app.login;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import ui.listener.ItemViewHolder;

public final class PageIndicatorAdapter extends ItemViewHolder {
    /**
     * Position of the highlighted dot; it starts at 0, matching the pager's first page.
     */
    public int selectedIndex;

    @Override
    public final void bindViewHolder(RecyclerView.ViewHolder holder, Object entity) {
        ThumbnailViewHolder thumbnailViewHolder = (ThumbnailViewHolder) holder;
        Integer num = (Integer) entity;
        Intrinsics.checkNotNullParameter(thumbnailViewHolder, "holder");
        if (num != null) {
            // The comparison uses the holder's layout position, not the entry value, so the list
            // only needs as many entries as there are pages.
            thumbnailViewHolder.binding.image.setSelected(this.selectedIndex == thumbnailViewHolder.getLayoutPosition());
        }
    }

    @Override
    public final RecyclerView.ViewHolder createViewHolder(Context context, ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return new ThumbnailViewHolder(parent);
    }
}
