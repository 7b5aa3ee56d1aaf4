package app.ui.click;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.amap.api.maps.MapView;
import com.tellevan.terminal.R;

import app.internal.Checks;
import app.internal.FunctionReferenceBase;
import app.functional.Transformer;
import app.util.ViewBindings;
import app.databinding.LocationDialogBinding;

public final class LocationDialogBindingFactory extends FunctionReferenceBase implements Transformer {
    /**
     * Shared instance; it holds no state. The name and signature strings describe the inflate
     * reference to FunctionReferenceBase.
     */
    public static final LocationDialogBindingFactory instance = new LocationDialogBindingFactory(1, LocationDialogBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/tellevan/terminal/databinding/ActivityDialogLocationBinding;", 0);

    @Override
    public final Object apply(Object obj) {
        LayoutInflater layoutInflater = (LayoutInflater) obj;
        Checks.checkNotNullParameter(layoutInflater, "p0");
        // Inflated with no parent, so the root's layout params are not resolved against a
        // container.
        View inflate = layoutInflater.inflate(R.layout.activity_dialog_location, (ViewGroup) null, false);
        RelativeLayout relativeLayout = (RelativeLayout) inflate;
        // i always holds the id being checked, so the exception names the first view that is
        // absent. iv_close is checked before map.
        int i = R.id.iv_close;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(R.id.iv_close, inflate);
        if (imageView != null) {
            i = R.id.map;
            MapView mapView = (MapView) ViewBindings.findChildViewById(R.id.map, inflate);
            if (mapView != null) {
                return new LocationDialogBinding(relativeLayout, relativeLayout, imageView, mapView);
            }
        }
        // A layout lacking either required view fails here with the resource name, not later with
        // a cast.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    public LocationDialogBindingFactory(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }
}
