/*
 * Row holder for SensorAdapter. It inflates item_sensor against the parent without attaching it,
 * then wraps the root TextView in an ItemSensorBinding whose content field is that same view.
 */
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

    public SensorViewHolder(ViewGroup parent) {
        // Inflation runs in a static helper because the super call has to come before any other
        // statement in a Java constructor.
        super(inflateRoot(parent));
        Intrinsics.checkNotNullParameter(parent, "parent");
        TextView textView = (TextView) this.itemView;
        this.binding = new ItemSensorBinding(textView, textView);
    }

    private static View inflateRoot(ViewGroup parent) {
        // attachToRoot is false so that RecyclerView can attach the row itself later.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sensor, parent, false);
        if (view != null) {
            return view;
        }
        throw new NullPointerException("rootView");
    }
}
