/*
 * Pairs an already inflated view with the RecyclerView found under it by id recyclerView. Bind is
 * the factory, and it throws when the lookup fails.
 */
package com.tellevan.terminal.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellevan.terminal.R;

/** Binding of a list part of a screen: the RecyclerView `recyclerView` inside the given view. */
public final class ListLayoutBinding implements ViewBinding {
    /**
     * Root is typed as View, so any kind of layout can host the list.
     */
    public final View root;
    public final RecyclerView recyclerView;

    public ListLayoutBinding(View root, RecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }

    public static ListLayoutBinding bind(View view) {
        // findChildViewById searches the view's children, not the view itself, so passing the
        // RecyclerView itself as view finds nothing.
        RecyclerView list = ViewBindings.findChildViewById(view, R.id.recyclerView);
        if (list == null) {
            // The message names the missing id by its resource name, not its number.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.recyclerView)));
        }
        return new ListLayoutBinding(view, list);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
