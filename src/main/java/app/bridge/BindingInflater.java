/*
 * Wraps FragmentRecyclerBinding.inflate as a three-argument Kotlin function reference that also
 * implements ViewCreator, so a fragment base class can build its binding through the shared
 * INFLATER instance.
 */
package app.bridge;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.tellevan.terminal.databinding.FragmentRecyclerBinding;
import app.functional.ViewCreator;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class BindingInflater extends FunctionReferenceImpl implements ViewCreator {

    public static final BindingInflater INFLATER = new BindingInflater(3, FragmentRecyclerBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/tellevan/terminal/databinding/FragmentRecyclerBinding;", 0);

    public BindingInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public Object createView(LayoutInflater inflater, ViewGroup parent) {
        // False only inflates against the parent's layout params and leaves attaching the root to
        // the caller.
        boolean attachToParent = false;
        return FragmentRecyclerBinding.inflate(inflater, parent, attachToParent);
    }
}
