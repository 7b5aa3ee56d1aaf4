/*
 * Row holder that inflates item_navi under the given parent and builds an ItemNaviBinding at
 * construction. Three children are required. The go arrow is checked but not kept; the icon and
 * title go into the binding along with the root LinearLayout.
 */
package app.navi;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tellevan.terminal.R;
import com.tellevan.terminal.databinding.ItemNaviBinding;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;

public final class NaviInfoHolder extends RecyclerView.ViewHolder {
    public final ItemNaviBinding binding;

    public NaviInfoHolder(ViewGroup parent) {
        // attachToParent is false because the RecyclerView adds the row itself.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_navi, parent, false));
        View view = this.itemView;
        int id = R.id.iv_icon;
        ImageView icon = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_icon);
        if (icon != null) {
            id = R.id.iv_go;
            if (((ImageView) ViewBindings.findChildViewById(view, R.id.iv_go)) != null) {
                id = R.id.title;
                TextView title = (TextView) ViewBindings.findChildViewById(view, R.id.title);
                if (title != null) {
                    this.binding = new ItemNaviBinding((LinearLayout) view, icon, title);
                    // Runs after inflation has already used parent, so a null parent fails
                    // earlier, at parent.getContext().
                    Intrinsics.checkNotNullParameter(parent, "parent");
                    return;
                }
            }
        }
        // id names the first absent view, e.g. R.id.iv_go when the icon exists but the arrow does
        // not; construction then throws and binding is never set.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
