/*
 * Builds the view binding for the points layout. A shared function-reference instance creates the
 * root view, checks that the search field exists, and wraps both in a FragmnetPointsBinding.
 */
package app.navi;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.tellevan.terminal.R;
import com.tellevan.terminal.databinding.FragmnetPointsBinding;

import app.functional.ViewCreator;
import androidx.viewbinding.ViewBindings;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class PointsBindingFactory extends FunctionReferenceImpl implements ViewCreator {
    /**
     * Shared instance. Arity 3 and the signature string describe inflate(LayoutInflater,
     * ViewGroup, boolean).
     */
    public static final PointsBindingFactory inflater = new PointsBindingFactory(3, FragmnetPointsBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/tellevan/terminal/databinding/FragmnetPointsBinding;", 0);

    @Override
    public final Object createView(LayoutInflater p0, ViewGroup parent) {
        // Fixed to false, so the branch below never runs. The parent only supplies layout
        // parameters, and the caller is responsible for attaching the view.
        boolean attachToParent = false;
        Intrinsics.checkNotNullParameter(p0, "p0");
        View view = p0.inflate(R.layout.fragmnet_points, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // The search field is the one required child. If it is absent, inflation fails immediately
        // with the resource name in the message, rather than failing later on use.
        EditText editText = (EditText) ViewBindings.findChildViewById(view, R.id.et_search);
        if (editText == null) {
            String resourceName = view.getResources().getResourceName(R.id.et_search);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The layout's root must be a LinearLayout; any other root type fails this cast.
        return new FragmnetPointsBinding((LinearLayout) view, editText);
    }

    public PointsBindingFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
