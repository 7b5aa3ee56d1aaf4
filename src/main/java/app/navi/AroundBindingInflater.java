package app.navi;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tellevan.terminal.databinding.ActAroundBinding;
import app.functional.Transformer;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.FunctionReferenceImpl;
import androidx.viewbinding.ViewBindings;

/**
 * Builds the binding by hand. It inflates the layout, then looks up each required child in a fixed
 * order.
 */
public final class AroundBindingInflater extends FunctionReferenceImpl implements Transformer {
    public static final AroundBindingInflater INSTANCE = new AroundBindingInflater(1, ActAroundBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/tellevan/terminal/databinding/ActAroundBinding;", 0);

    @Override
    public final Object apply(Object obj) {
        LayoutInflater layoutInflater = (LayoutInflater) obj;
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        // No parent is given, so the root is not attached to anything here.
        View view = layoutInflater.inflate(2131492892, null, false);
        // id always holds the ID being looked up, so the exception names the first child that is
        // missing.
        int id = 2131296500;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, 2131296500);
        if (imageView != null) {
            id = 2131296548;
            // This layout and the last TextView must exist, but they are not passed to the
            // binding.
            if (((LinearLayout) ViewBindings.findChildViewById(view, 2131296548)) != null) {
                id = 2131296836;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131296836);
                if (textView != null) {
                    id = 2131296866;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, 2131296866);
                    if (textView2 != null) {
                        id = 2131296873;
                        if (((TextView) ViewBindings.findChildViewById(view, 2131296873)) != null) {
                            // The root must be a LinearLayout, or the cast throws.
                            return new ActAroundBinding((LinearLayout) view, imageView, textView, textView2);
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public AroundBindingInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
