package app.bridge;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tellevan.terminal.objectbox.Location;

import com.tellevan.terminal.databinding.ItemLocationBinding;
import app.monitor.TimeFormats;
import ui.listener.ItemViewHolder;

/* 位置列表 Adapter：展示 Location 的时间与地址。 */
public final class LocationAdapter extends ItemViewHolder {
    @Override
    public final void bindViewHolder(final RecyclerView.ViewHolder holder, final Object item) {
        final LocationViewHolder viewHolder = (LocationViewHolder) holder;
        final Location location = (Location) item;
        // A null item leaves the holder untouched, so a recycled row keeps its previous text.
        if (location != null) {
            final ItemLocationBinding binding = viewHolder.binding;
            binding.timeText.setText(TimeFormats.formatDateTime(location.getTime()));
            // The address is shown after a fixed label prefix.
            final String address = "\u4f4d\u7f6e: " + location.getAddress();
            binding.addressText.setText(address);
        }
    }

    @Override
    public final RecyclerView.ViewHolder createViewHolder(final Context context, final ViewGroup viewGroup) {
        return new LocationViewHolder(viewGroup);
    }
}
