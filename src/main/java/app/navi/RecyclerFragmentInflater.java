/*
 * Inflates a FragmentRecyclerBinding through its generated inflate method and offers it as the
 * two-argument view factory a fragment uses. The attach flag is fixed to false, so the returned
 * root is never added to the container here; the container only lends layout parameters.
 */
package app.navi;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.tellevan.terminal.databinding.FragmentRecyclerBinding;
import app.functional.ViewCreator;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class RecyclerFragmentInflater extends FunctionReferenceImpl implements ViewCreator {
    /**
     * Arity 3 follows the three-parameter inflate signature, even though createView receives only
     * two arguments.
     */
    public static final RecyclerFragmentInflater INSTANCE = new RecyclerFragmentInflater(3, FragmentRecyclerBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/tellevan/terminal/databinding/FragmentRecyclerBinding;", 0);

    @Override
    public final Object createView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        boolean attachToParent = false;
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        return FragmentRecyclerBinding.inflate(layoutInflater, viewGroup, attachToParent);
    }

    public RecyclerFragmentInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
