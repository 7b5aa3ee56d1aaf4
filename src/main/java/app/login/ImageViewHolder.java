/*
 * Holds one full-page guide image. The item layout's root must itself be an ImageView, and it is
 * wrapped in an ImageItemBinding as both the root and the image.
 */
package app.login;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.tellevan.terminal.R;
import com.tellevan.terminal.databinding.ImageItemBinding;
import kotlin.jvm.internal.Intrinsics;

public final class ImageViewHolder extends RecyclerView.ViewHolder {
    public final ImageItemBinding binding;

    public ImageViewHolder(ViewGroup parent) {
        // inflateImage runs before the constructor body, so a null parent already fails at
        // parent.getContext() before the check below is reached.
        super(inflateImage(parent));
        ImageView imageView = (ImageView) this.itemView;
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The trailing 0 is the only difference from ThumbnailViewHolder's binding, which passes
        // 1.
        this.binding = new ImageItemBinding(imageView, imageView, 0);
    }

    /**
     * attachToRoot is false, so RecyclerView attaches the view later; the cast throws if the
     * layout root is not an ImageView.
     */
    private static ImageView inflateImage(ViewGroup parent) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_guide_image, parent, false);
        if (inflate == null) {
            throw new NullPointerException("rootView");
        }
        return (ImageView) inflate;
    }
}
