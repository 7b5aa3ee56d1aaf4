/*
 * Wraps the message page root. Unlike the final fields elsewhere, list is non-final and is filled
 * by bind after construction. A binding made with the constructor alone keeps a null list.
 */
package com.tellevan.terminal.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tellevan.terminal.R;

/** Binding of layout fragment_msg (built by app.message.MsgBindingInflater); bind(root) finds its list. */
public final class FragmentMsgBinding implements ViewBinding {
    public final LinearLayout root;
    public RecyclerView list;

    public FragmentMsgBinding(LinearLayout root) {
        this.root = root;
    }

    public static FragmentMsgBinding bind(View root) {
        // The cast throws ClassCastException if the layout's top view is not a LinearLayout.
        FragmentMsgBinding binding = new FragmentMsgBinding((LinearLayout) root);
        // findViewById searches the root's whole view tree. When the id is absent, the exception
        // message is "Missing required view with ID: " followed by the full resource name from
        // getResourceName.
        binding.list = root.findViewById(R.id.recyclerView);
        if (binding.list == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.recyclerView)));
        }
        return binding;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
