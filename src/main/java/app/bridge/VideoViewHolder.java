/*
 * Inflates item_video unattached and binds its children into ItemVideoBinding, checking each
 * required view in turn. Because missingId is updated before each lookup, a failure names exactly
 * that view, e.g. a layout without R.id.length reports the resource name of length. item_select
 * and over must exist but are not kept in the binding. The root must be a LinearLayout, or the
 * cast fails.
 */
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
import com.tellevan.terminal.databinding.ItemVideoBinding;

public final class VideoViewHolder extends RecyclerView.ViewHolder {
    public final ItemVideoBinding binding;

    public VideoViewHolder(ViewGroup parent) {
        // False keeps the row unattached; RecyclerView attaches it itself.
        this(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video, parent, false));
    }

    private VideoViewHolder(View item) {
        super(item);
        // id of the view whose lookup failed, reported in the exception below
        int missingId = R.id.cover;
        ImageView cover = (ImageView) ViewBindings.findChildViewById(item, R.id.cover);
        if (cover != null) {
            LinearLayout root = (LinearLayout) item;
            missingId = R.id.item_select;
            if ((ImageView) ViewBindings.findChildViewById(item, R.id.item_select) != null) {
                missingId = R.id.length;
                TextView length = (TextView) ViewBindings.findChildViewById(item, R.id.length);
                if (length != null) {
                    missingId = R.id.over;
                    if ((TextView) ViewBindings.findChildViewById(item, R.id.over) != null) {
                        missingId = R.id.time;
                        TextView time = (TextView) ViewBindings.findChildViewById(item, R.id.time);
                        if (time != null) {
                            missingId = R.id.upload;
                            TextView upload = (TextView) ViewBindings.findChildViewById(item, R.id.upload);
                            if (upload != null) {
                                binding = new ItemVideoBinding(root, cover, length, time, upload);
                                return;
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null; getResourceName gives the full resource name
        // for the message.
        String resourceName = item.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
