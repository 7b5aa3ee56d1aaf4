package app.sensor.ui;


import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tellevan.terminal.R;
import com.tellevan.terminal.databinding.ItemSensorBinding;
import kotlin.jvm.internal.Intrinsics;

public final class SensorViewHolder extends RecyclerView.ViewHolder {
    public final ItemSensorBinding binding;

    public SensorViewHolder(ViewGroup viewGroup) {
        // The item view is inflated before the parent check on the next line runs, because the
        // super call must come first.
        super(inflateRoot(viewGroup));
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // The layout root must be a TextView; it serves as both the root and the content view of
        // the binding.
        TextView textView = (TextView) this.itemView;
        this.binding = new ItemSensorBinding(textView, textView);
    }

    private static View inflateRoot(ViewGroup viewGroup) {
        // attachToRoot is false because RecyclerView adds item views to the parent itself.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_sensor, viewGroup, false);
        if (inflate != null) {
            return inflate;
        }
        throw new NullPointerException("rootView");
    }
}
