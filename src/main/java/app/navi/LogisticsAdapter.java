/*
 * Fills list rows with company points: createViewHolder inflates item_logistics into a
 * PoiItemHolder, bindViewHolder writes each Logistics item's name and address into its title and
 * snippet, and setList passes a new list to submitList.
 */
package app.navi;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tellevan.terminal.R;
import com.tellevan.terminal.base.Logistics;
import com.tellevan.terminal.databinding.ItemPoiBinding;

import holder.PoiItemHolder;
import ui.listener.ItemViewHolder;

import java.util.List;

/** Rows of the company points (item_logistics): the point's name and address. */
public final class LogisticsAdapter extends ItemViewHolder {
    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context, ViewGroup parent) {
        return new PoiItemHolder(ItemPoiBinding.inflate(R.layout.item_logistics, parent));
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, Object item) {
        // Items must be Logistics objects; a null item leaves the row's views as they were.
        Logistics logistics = (Logistics) item;
        if (logistics != null) {
            ((PoiItemHolder) holder).binding.title.setText(logistics.getName());
            ((PoiItemHolder) holder).binding.snippet.setText(logistics.getAddr());
        }
    }

    /** Shows list in place of the current rows. */
    public void setList(List list) {
        submitList(list);
    }
}
