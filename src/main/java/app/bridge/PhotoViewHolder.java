package app.bridge;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import com.tellevan.terminal.databinding.ItemPhotoBinding;

/**
 * 照片列表项 ViewHolder：持有 [PhotoItemBinding]。
 */
public final class PhotoViewHolder extends RecyclerView.ViewHolder {
    public final ItemPhotoBinding binding;

    /**
     * Inflates the item unattached and throws NullPointerException naming the first missing child.
     */
    public PhotoViewHolder(final ViewGroup viewGroup) {
        super(LayoutInflater.from(viewGroup.getContext()).inflate(2131492962, viewGroup, false));
        View view = this.itemView;
        int n10 = 2131296523;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, 2131296523);
        if (imageView != null) {
            n10 = 2131296838;
            // The second image must exist but is not kept in the binding.
            if ((ImageView) ViewBindings.findChildViewById(view, 2131296838) != null) {
                n10 = 2131296846;
                TextView addressText = (TextView) ViewBindings.findChildViewById(view, 2131296846);
                if (addressText != null) {
                    n10 = 2131296872;
                    TextView timeText = (TextView) ViewBindings.findChildViewById(view, 2131296872);
                    if (timeText != null) {
                        n10 = 2131296878;
                        // All five lookups must succeed before the binding is built.
                        TextView uploadBadge = (TextView) ViewBindings.findChildViewById(view, 2131296878);
                        if (uploadBadge != null) {
                            // The item's root must be a LinearLayout.
                            this.binding = new ItemPhotoBinding((LinearLayout) view, imageView, addressText, timeText, uploadBadge);
                            return;
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(n10);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
