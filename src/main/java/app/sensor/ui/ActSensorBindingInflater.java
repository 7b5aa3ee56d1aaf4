/*
 * Inflates the act_sensor layout into an ActSensorBinding and is exposed as a Kotlin function
 * reference, so INSTANCE can be passed wherever a one-argument LayoutInflater-to-binding function
 * is expected. invoke inflates without a parent, looks up the required RecyclerView child and
 * fails fast if it is absent.
 */
package app.sensor.ui;


import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import com.tellevan.terminal.R;
import com.tellevan.terminal.databinding.ActSensorBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class ActSensorBindingInflater extends FunctionReferenceImpl implements Function1 {
    /**
     * Arity 1 matches invoke's single LayoutInflater argument, and the name and signature strings
     * describe the static inflate method being referenced.
     */
    public static final ActSensorBindingInflater INSTANCE = new ActSensorBindingInflater(1, ActSensorBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/tellevan/terminal/databinding/ActSensorBinding;", 0);

    @Override // Function1
    public final Object invoke(Object layoutInflater) {
        LayoutInflater inflater = (LayoutInflater) layoutInflater;
        Intrinsics.checkNotNullParameter(inflater, "p0");
        View view = inflater.inflate(R.layout.act_sensor, null, false);
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerView);
        // A missing child throws at once, and the exception text names the RecyclerView resource
        // ID.
        if (recyclerView == null) {
            String resourceName = view.getResources().getResourceName(R.id.recyclerView);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The cast requires the layout root to be a LinearLayout; any other root type throws
        // ClassCastException here.
        return new ActSensorBinding((LinearLayout) view, recyclerView);
    }

    public ActSensorBindingInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
