/*
 * Inflates the activity_dialog_location layout into an ActivityDialogLocationBinding, using a
 * shared function-reference instance wherever a LayoutInflater-to-binding function is expected.
 * apply checks that the close icon and the map view exist. If either is absent, it throws
 * NullPointerException naming that id.
 */
package app.ui.click;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.amap.api.maps.MapView;
import com.tellevan.terminal.R;

import androidx.viewbinding.ViewBindings;
import com.tellevan.terminal.databinding.ActivityDialogLocationBinding;
import app.functional.Transformer;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class LocationDialogBindingFactory extends FunctionReferenceImpl implements Transformer {
    /**
     * Shared instance; it holds no state. The name and signature strings describe the inflate
     * reference to FunctionReferenceImpl.
     */
    public static final LocationDialogBindingFactory instance = new LocationDialogBindingFactory(1, ActivityDialogLocationBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/tellevan/terminal/databinding/ActivityDialogLocationBinding;", 0);

    @Override
    public final Object apply(Object obj) {
        LayoutInflater layoutInflater = (LayoutInflater) obj;
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        // Inflated with no parent and not attached, so the caller decides where the root goes; the
        // root must be a RelativeLayout or the cast throws.
        View inflate = layoutInflater.inflate(R.layout.activity_dialog_location, null, false);
        RelativeLayout relativeLayout = (RelativeLayout) inflate;
        // i tracks the id being checked, so on failure the message names the first absent view,
        // e.g. iv_close before map.
        int i = R.id.iv_close;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_close);
        if (imageView != null) {
            i = R.id.map;
            MapView mapView = (MapView) ViewBindings.findChildViewById(inflate, R.id.map);
            if (mapView != null) {
                return new ActivityDialogLocationBinding(relativeLayout, relativeLayout, imageView, mapView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * Arguments go to FunctionReferenceImpl: arity 1 for the single LayoutInflater parameter, the
     * owning binding class, the name, the JVM signature and the flags.
     */
    public LocationDialogBindingFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
