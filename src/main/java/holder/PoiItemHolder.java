/*
 * Builds a nearby-places row holder by inflating item_poi through ItemPoiBinding, and keeps the
 * binding for filling the row later.
 */
package holder;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tellevan.terminal.R;
import com.tellevan.terminal.databinding.ItemPoiBinding;

/** Row of the nearby-places list (item_poi). */
public final class PoiItemHolder extends RecyclerView.ViewHolder {
    public final ItemPoiBinding binding;

    public PoiItemHolder(ViewGroup parent) {
        this(ItemPoiBinding.inflate(R.layout.item_poi, parent));
    }

    public PoiItemHolder(ItemPoiBinding binding) {
        // The holder's item view is the binding's root, so RecyclerView recycles the whole row.
        super(binding.root);
        this.binding = binding;
    }
}
