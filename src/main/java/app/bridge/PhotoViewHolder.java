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
import com.tellevan.terminal.databinding.ItemPhotoBinding;

/**
 * 照片列表项 ViewHolder：持有 [PhotoItemBinding]。
 */
public final class PhotoViewHolder extends RecyclerView.ViewHolder {
    public final ItemPhotoBinding binding;

    /**
     * Inflates the item unattached and throws NullPointerException naming the first missing child.
     */
    public PhotoViewHolder(final ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_photo, parent, false));
        View view = this.itemView;
        int id = R.id.iv_photo;
        ImageView photoImage = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_photo);
        if (photoImage != null) {
            id = R.id.item_select;
            // The second image must exist but is not kept in the binding.
            if ((ImageView) ViewBindings.findChildViewById(view, R.id.item_select) != null) {
                id = R.id.tv_address;
                TextView addressText = (TextView) ViewBindings.findChildViewById(view, R.id.tv_address);
                if (addressText != null) {
                    id = R.id.time;
                    TextView timeText = (TextView) ViewBindings.findChildViewById(view, R.id.time);
                    if (timeText != null) {
                        id = R.id.upload;
                        // All five lookups must succeed before the binding is built.
                        TextView uploadBadge = (TextView) ViewBindings.findChildViewById(view, R.id.upload);
                        if (uploadBadge != null) {
                            // The item's root must be a LinearLayout.
                            this.binding = new ItemPhotoBinding((LinearLayout) view, photoImage, addressText, timeText, uploadBadge);
                            return;
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
