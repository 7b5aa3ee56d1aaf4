/*
 * Inflates act_navi_poi_map into an ActNaviPoiMapBinding, serving as a one-argument function from
 * a LayoutInflater to that binding. Required views are looked up in a fixed chain: the map view,
 * five radius radio buttons, the list container and the title. Each step sets id before its
 * lookup, so a missing view ends the chain and is reported by resource name in a
 * NullPointerException. The list container is checked but not passed on. The root RelativeLayout,
 * the map, the radio buttons and the title are passed to the binding.
 */
package app.navi;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.maps.MapView;

import com.tellevan.terminal.R;
import com.tellevan.terminal.databinding.ActNaviPoiMapBinding;
import app.functional.Transformer;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.FunctionReferenceImpl;
import androidx.viewbinding.ViewBindings;

public final class PoiMapBindingInflater extends FunctionReferenceImpl implements Transformer {
    /**
     * INSTANCE carries arity 1 and the inflate signature that takes only a LayoutInflater.
     */
    public static final PoiMapBindingInflater INSTANCE = new PoiMapBindingInflater(1, ActNaviPoiMapBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/tellevan/terminal/databinding/ActNaviPoiMapBinding;", 0);

    @Override
    public final Object apply(Object obj) {
        LayoutInflater layoutInflater = (LayoutInflater) obj;
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        // Inflated with no parent, so no layout parameters are generated here for the root view.
        View view = layoutInflater.inflate(R.layout.act_navi_poi_map, null, false);
        int id = R.id.map;
        MapView mapView = (MapView) ViewBindings.findChildViewById(view, R.id.map);
        if (mapView != null) {
            id = R.id.rb_500;
            // The buttons are found in ascending radius order, which is also the order they take
            // in the binding constructor.
            RadioButton rb500 = (RadioButton) ViewBindings.findChildViewById(view, R.id.rb_500);
            if (rb500 != null) {
                id = R.id.rb_1000;
                RadioButton rb1000 = (RadioButton) ViewBindings.findChildViewById(view, R.id.rb_1000);
                if (rb1000 != null) {
                    id = R.id.rb_1500;
                    RadioButton rb1500 = (RadioButton) ViewBindings.findChildViewById(view, R.id.rb_1500);
                    if (rb1500 != null) {
                        id = R.id.rb_2000;
                        RadioButton rb2000 = (RadioButton) ViewBindings.findChildViewById(view, R.id.rb_2000);
                        if (rb2000 != null) {
                            id = R.id.rb_2500;
                            RadioButton rb2500 = (RadioButton) ViewBindings.findChildViewById(view, R.id.rb_2500);
                            if (rb2500 != null) {
                                id = R.id.rl_list;
                                // Presence check only; the container is not stored afterwards.
                                if (((RelativeLayout) ViewBindings.findChildViewById(view, R.id.rl_list)) != null) {
                                    id = R.id.title;
                                    TextView titleView = (TextView) ViewBindings.findChildViewById(view, R.id.title);
                                    if (titleView != null) {
                                        return new ActNaviPoiMapBinding((RelativeLayout) view, mapView, rb500, rb1000, rb1500, rb2000, rb2500, titleView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // e.g. with rb_1500 absent, id is R.id.rb_1500 and the lookups from rb_2000 onward never
        // run.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public PoiMapBindingInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
