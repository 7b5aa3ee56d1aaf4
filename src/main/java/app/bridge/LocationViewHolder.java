package app.bridge;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import com.tellevan.terminal.R;
import com.tellevan.terminal.databinding.ItemLocationBinding;

/**
 * 位置列表项 ViewHolder：持有 [PoiItemBinding]。
 */
public final class LocationViewHolder extends RecyclerView.ViewHolder {
    public final ItemLocationBinding binding;

    /**
     * Inflates the item unattached and throws NullPointerException naming the first missing child.
     */
    public LocationViewHolder(final ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_location, parent, false));
        View view = this.itemView;
        int id = R.id.iv_go;
        // The image must exist but is not kept in the binding.
        if ((ImageView) ViewBindings.findChildViewById(view, R.id.iv_go) != null) {
            // The item's root must be a LinearLayout.
            LinearLayout layout = (LinearLayout) view;
            id = R.id.tv_address;
            TextView addressText = (TextView) ViewBindings.findChildViewById(view, R.id.tv_address);
            if (addressText != null) {
                id = R.id.time;
                TextView timeText = (TextView) ViewBindings.findChildViewById(view, R.id.time);
                if (timeText != null) {
                    this.binding = new ItemLocationBinding(layout, addressText, timeText);
                    return;
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
