package app.navi;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import databinding.RecyclerBinding;
import app.functional.ViewCreator;
import runtime.Checks;
import runtime.FunctionReferenceBase;

public final class RecyclerFragmentInflater extends FunctionReferenceBase implements ViewCreator {
    /**
     * A shared reference with arity 3 that describes the binding's inflate method. The constructor
     * arguments only describe the target.
     */
    public static final RecyclerFragmentInflater INSTANCE = new RecyclerFragmentInflater(3, RecyclerBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/tellevan/terminal/databinding/FragmentRecyclerBinding;", 0);

    @Override
    public final Object create(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // This is always false, so the view is never attached here. The container only supplies
        // layout parameters, and the caller adds the view.
        boolean attachToParent = false;
        Checks.checkParameter(layoutInflater, "p0");
        return RecyclerBinding.inflate(layoutInflater, viewGroup, attachToParent);
    }

    public RecyclerFragmentInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
