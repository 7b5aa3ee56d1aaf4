/*
 * Supplies ListFragment's view by handing the inflater and parent to the generated
 * FragmentRecyclerBinding.inflate with false for attachment, so the view comes back unattached;
 * FACTORY is the instance ListFragment passes to its base class.
 */
package app.bridge;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.tellevan.terminal.databinding.FragmentRecyclerBinding;
import app.functional.ViewCreator;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/**
 * Inflates the recycler fragment layout.
 */
public final class RecyclerFragmentFactory extends FunctionReferenceImpl implements ViewCreator {
    public static final RecyclerFragmentFactory FACTORY = new RecyclerFragmentFactory(3, FragmentRecyclerBinding.class, "inflate",
            "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/tellevan/terminal/databinding/FragmentRecyclerBinding;",
            0);

    public RecyclerFragmentFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object createView(LayoutInflater inflater, ViewGroup parent) {
        // A null inflater throws here, and the exception uses the parameter name p0.
        Intrinsics.checkNotNullParameter(inflater, "p0");
        return FragmentRecyclerBinding.inflate(inflater, parent, false);
    }
}
