package app.bridge;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import com.tellevan.terminal.databinding.ItemLocationBinding;

/**
 * 位置列表项 ViewHolder：持有 [PoiItemBinding]。
 */
public final class LocationViewHolder extends RecyclerView.ViewHolder {
    public final ItemLocationBinding binding;

    /**
     * Inflates the item unattached and throws NullPointerException naming the first missing child.
     */
    public LocationViewHolder(final ViewGroup viewGroup) {
        super(LayoutInflater.from(viewGroup.getContext()).inflate(2131492958, viewGroup, false));
        View view = this.itemView;
        int n10 = 2131296511;
        // The image must exist but is not kept in the binding.
        if ((ImageView) ViewBindings.findChildViewById(view, 2131296511) != null) {
            // The item's root must be a LinearLayout.
            LinearLayout layout = (LinearLayout) view;
            n10 = 2131296846;
            TextView addressText = (TextView) ViewBindings.findChildViewById(view, 2131296846);
            if (addressText != null) {
                n10 = 2131296872;
                TextView timeText = (TextView) ViewBindings.findChildViewById(view, 2131296872);
                if (timeText != null) {
                    this.binding = new ItemLocationBinding(layout, addressText, timeText);
                    return;
                }
            }
        }
        String resourceName = view.getResources().getResourceName(n10);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
