package app.navi;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import databinding.ImageTextBinding;
import runtime.Checks;
import views.ViewLookup;

/**
 * Holder for one row with an icon and a title. The row is inflated against the parent without
 * being attached to it.
 */
public final class NaviInfoHolder extends RecyclerView.ViewHolder {
    public final ImageTextBinding binding;

    public NaviInfoHolder(ViewGroup viewGroup) {
        super(LayoutInflater.from(viewGroup.getContext()).inflate(2131492961, viewGroup, false));
        View view = this.itemView;
        // id tracks the ID under lookup, so a missing child is reported by its resource name.
        int id = 2131296507;
        ImageView imageView = (ImageView) ViewLookup.findChild(2131296507, view);
        if (imageView != null) {
            id = 2131296511;
            // The second image must exist, even though the binding keeps only the first image and
            // the text.
            if (((ImageView) ViewLookup.findChild(2131296511, view)) != null) {
                id = 2131296873;
                TextView textView = (TextView) ViewLookup.findChild(2131296873, view);
                if (textView != null) {
                    this.binding = new ImageTextBinding((LinearLayout) view, imageView, textView, 1);
                    Checks.checkParameter(viewGroup, "parent");
                    return;
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
