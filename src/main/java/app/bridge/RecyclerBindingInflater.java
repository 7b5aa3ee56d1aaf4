package app.bridge;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.tellevan.terminal.databinding.FragmentRecyclerBinding;
import app.functional.ViewCreator;
import kotlin.jvm.internal.FunctionReferenceImpl;

/* 加载 fragment_recycler 的 ViewBinding。 */
public final class RecyclerBindingInflater extends FunctionReferenceImpl implements ViewCreator {
    /**
     * Shared instance passed to the base fragment as its binding factory.
     */
    public static final RecyclerBindingInflater INSTANCE;

    static {
        INSTANCE = new RecyclerBindingInflater(3, FragmentRecyclerBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/tellevan/terminal/databinding/FragmentRecyclerBinding;", 0);
    }

    @Override
    public final Object createView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Always false, so the binding's root is not added to viewGroup.
        boolean attachToParent = false;
        return FragmentRecyclerBinding.inflate(layoutInflater, viewGroup, attachToParent);
    }

    public RecyclerBindingInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
