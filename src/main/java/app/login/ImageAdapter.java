/*
 * Pager adapter for the guide images: each entry is a drawable resource id, and binding sets that
 * image on the holder's ImageView.
 */
package app.login;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import ui.listener.ItemViewHolder;

public final class ImageAdapter extends ItemViewHolder {
    @Override
    public final void bindViewHolder(RecyclerView.ViewHolder holder, Object entity) {
        ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
        Integer num = (Integer) entity;
        Intrinsics.checkNotNullParameter(imageViewHolder, "holder");
        if (num != null) {
            imageViewHolder.binding.image.setImageResource(num.intValue());
        }
    }

    @Override
    public final RecyclerView.ViewHolder createViewHolder(Context context, ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return new ImageViewHolder(parent);
    }
}
