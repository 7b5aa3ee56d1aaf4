package app.navi;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tellevan.terminal.databinding.ItemNaviBinding;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;

/**
 * Holder for one row with an icon and a title. The row is inflated against the parent without
 * being attached to it.
 */
public final class NaviInfoHolder extends RecyclerView.ViewHolder {
    public final ItemNaviBinding binding;

    public NaviInfoHolder(ViewGroup viewGroup) {
        super(LayoutInflater.from(viewGroup.getContext()).inflate(2131492961, viewGroup, false));
        View view = this.itemView;
        // id tracks the ID under lookup, so a missing child is reported by its resource name.
        int id = 2131296507;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, 2131296507);
        if (imageView != null) {
            id = 2131296511;
            // The second image must exist, even though the binding keeps only the first image and
            // the text.
            if (((ImageView) ViewBindings.findChildViewById(view, 2131296511)) != null) {
                id = 2131296873;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131296873);
                if (textView != null) {
                    this.binding = new ItemNaviBinding((LinearLayout) view, imageView, textView);
                    Intrinsics.checkNotNullParameter(viewGroup, "parent");
                    return;
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
