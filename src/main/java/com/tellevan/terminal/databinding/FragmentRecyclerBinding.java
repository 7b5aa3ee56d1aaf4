/*
 * Binds a layout whose single required view is a RecyclerView. inflate is the one entry point that
 * finds that view, and it fails at once if the view is absent.
 */
package com.tellevan.terminal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tellevan.terminal.R;

/** Binding of layout fragment_recycler: a list. */
public final class FragmentRecyclerBinding implements ViewBinding {
    public final View root;
    public final RecyclerView recyclerView;

    public FragmentRecyclerBinding(View root, RecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }

    public static FragmentRecyclerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false even when the caller asked for true. That way parent
        // still supplies layout params for the root, and attaching is done by hand just below.
        // With attachToParent true and a null parent, addView throws NullPointerException.
        View view = inflater.inflate(R.layout.fragment_recycler, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        RecyclerView list = view.findViewById(R.id.recyclerView);
        // Throws with the missing id's resource name rather than returning a binding whose list is
        // null.
        if (list == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.recyclerView)));
        }
        return new FragmentRecyclerBinding(view, list);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
