package app.bridge;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.databinding.RecyclerBinding;

public final class BindingInflater extends C2.h_2 implements B2.q_2 {

    /**
     * The name and signature strings describe RecyclerBinding.inflate. Keep them in step if that
     * method changes.
     */
    public static final BindingInflater INFLATER = new BindingInflater(3, RecyclerBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/tellevan/terminal/databinding/FragmentRecyclerBinding;", 0);

    public BindingInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public Object d(LayoutInflater inflater, ViewGroup parent) {
        // With false, parent only supplies layout parameters, and the binding's own root is
        // returned unattached.
        boolean attachToParent = Boolean.FALSE;
        return RecyclerBinding.inflate(inflater, parent, attachToParent);
    }
}
