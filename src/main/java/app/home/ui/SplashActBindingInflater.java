/*
 * Inflates the splash layout with no parent and wraps its FrameLayout root in ActSplashBinding, as
 * a one-argument Transformer over a LayoutInflater.
 */
package app.home.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import app.functional.Transformer;
import com.tellevan.terminal.R;
import com.tellevan.terminal.databinding.ActSplashBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class SplashActBindingInflater extends FunctionReferenceImpl implements Transformer {
    public static final SplashActBindingInflater INSTANCE = new SplashActBindingInflater(1, ActSplashBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/tellevan/terminal/databinding/ActSplashBinding;", 0);

    @Override
    public final Object apply(Object obj) {
        LayoutInflater p0 = (LayoutInflater) obj;
        Intrinsics.checkNotNullParameter(p0, "p0");
        View view = p0.inflate(R.layout.act_splash, null, false);
        if (view != null) {
            FrameLayout root = (FrameLayout) view;
            // No child lookups are made; the binding's second field is the same FrameLayout as its
            // root.
            return new ActSplashBinding(root, root);
        }
        // Reached only if inflate returned null; the message names the root view.
        throw new NullPointerException("rootView");
    }

    public SplashActBindingInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
