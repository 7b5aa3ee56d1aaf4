package app.sensor.ui;

import B2.l_2;

import C2.h_2;
import C2.i_2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import b3.m_2;

import databinding.ActSensorBinding;

public final class ActSensorBindingInflater extends h_2 implements l_2 {
    /**
     * Single shared instance; the signature string names ActSensorBinding's static inflate method,
     * which this object stands in for.
     */
    public static final ActSensorBindingInflater INSTANCE = new ActSensorBindingInflater(1, ActSensorBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/tellevan/terminal/databinding/ActSensorBinding;", 0);

    @Override // l_2
    public final Object c(Object layoutInflater) {
        LayoutInflater inflater = (LayoutInflater) layoutInflater;
        i_2.e(inflater, "p0");
        // Inflated with no parent and not attached, so the layout root is returned as-is.
        View inflate = inflater.inflate(2131492904, null, false);
        // The list is required; a layout without this id fails fast with the resource name instead
        // of binding null.
        RecyclerView recyclerView = (RecyclerView) m_2.w(2131296710, inflate);
        if (recyclerView == null) {
            String resourceName = inflate.getResources().getResourceName(2131296710);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The layout root must be a LinearLayout or this cast throws.
        return new ActSensorBinding((LinearLayout) inflate, recyclerView);
    }

    public ActSensorBindingInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
