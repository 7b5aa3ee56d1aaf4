package app.bridge;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tellevan.terminal.R;

import app.databinding.ItemVideoBinding;

public final class VideoViewHolder extends RecyclerView.ViewHolder {
    public final ItemVideoBinding binding;

    /**
     * Inflates item_video without attaching it, because RecyclerView adds holder views itself.
     */
    public VideoViewHolder(ViewGroup parent) {
        this(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video, parent, false));
    }

    /**
     * The views are checked in a fixed order, and missingId tracks the current lookup so the
     * exception names the first missing view. item_select and over must exist but are not kept in
     * the binding. The root must be a LinearLayout, otherwise the cast throws.
     */
    private VideoViewHolder(View item) {
        super(item);
        // id of the view whose lookup failed, reported in the exception below
        int missingId = R.id.cover;
        ImageView cover = (ImageView) b3.m_2.w(R.id.cover, item);
        if (cover != null) {
            LinearLayout root = (LinearLayout) item;
            missingId = R.id.item_select;
            if ((ImageView) b3.m_2.w(R.id.item_select, item) != null) {
                missingId = R.id.length;
                TextView length = (TextView) b3.m_2.w(R.id.length, item);
                if (length != null) {
                    missingId = R.id.over;
                    if ((TextView) b3.m_2.w(R.id.over, item) != null) {
                        missingId = R.id.time;
                        TextView time = (TextView) b3.m_2.w(R.id.time, item);
                        if (time != null) {
                            missingId = R.id.upload;
                            TextView upload = (TextView) b3.m_2.w(R.id.upload, item);
                            if (upload != null) {
                                binding = new ItemVideoBinding(root, cover, length, time, upload, 2);
                                return;
                            }
                        }
                    }
                }
            }
        }

        String resourceName = item.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
