package app.navi;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.maps.MapView;

import com.tellevan.terminal.databinding.ActNaviPoiMapBinding;
import app.functional.Transformer;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.FunctionReferenceImpl;
import androidx.viewbinding.ViewBindings;

/**
 * Inflates the POI map screen and checks that every required child exists before building the
 * binding.
 */
public final class PoiMapBindingInflater extends FunctionReferenceImpl implements Transformer {
    public static final PoiMapBindingInflater INSTANCE = new PoiMapBindingInflater(1, ActNaviPoiMapBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/tellevan/terminal/databinding/ActNaviPoiMapBinding;", 0);

    @Override
    public final Object apply(Object obj) {
        LayoutInflater layoutInflater = (LayoutInflater) obj;
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        // With no parent, the root's layout parameters from XML are not applied here.
        View view = layoutInflater.inflate(2131492897, null, false);
        // id is set before each lookup, so the exception names the first missing child by its
        // resource name.
        int id = 2131296559;
        MapView mapView = (MapView) ViewBindings.findChildViewById(view, 2131296559);
        if (mapView != null) {
            id = 2131296695;
            // The five radio buttons are passed to the binding constructor in the same order they
            // are looked up.
            RadioButton radioButton = (RadioButton) ViewBindings.findChildViewById(view, 2131296695);
            if (radioButton != null) {
                id = 2131296696;
                RadioButton radioButton2 = (RadioButton) ViewBindings.findChildViewById(view, 2131296696);
                if (radioButton2 != null) {
                    id = 2131296697;
                    RadioButton radioButton3 = (RadioButton) ViewBindings.findChildViewById(view, 2131296697);
                    if (radioButton3 != null) {
                        id = 2131296698;
                        RadioButton radioButton4 = (RadioButton) ViewBindings.findChildViewById(view, 2131296698);
                        if (radioButton4 != null) {
                            id = 2131296699;
                            RadioButton radioButton5 = (RadioButton) ViewBindings.findChildViewById(view, 2131296699);
                            if (radioButton5 != null) {
                                id = 2131296721;
                                // This RelativeLayout must exist, but it is not kept in the
                                // binding.
                                if (((RelativeLayout) ViewBindings.findChildViewById(view, 2131296721)) != null) {
                                    id = 2131296873;
                                    TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131296873);
                                    if (textView != null) {
                                        // The root must be a RelativeLayout, or the cast throws.
                                        return new ActNaviPoiMapBinding((RelativeLayout) view, mapView, radioButton, radioButton2, radioButton3, radioButton4, radioButton5, textView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public PoiMapBindingInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
