package com.tellevan.terminal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellevan.terminal.R;

/** Binding of layout item_poi (a place found nearby: name and address) and, by the same ids, item_logistics. */
public final class ItemPoiBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView title;
    public final TextView snippet;

    public ItemPoiBinding(LinearLayout root, TextView title, TextView snippet) {
        this.root = root;
        this.title = title;
        this.snippet = snippet;
    }

    /** Inflates the row layout into parent, without attaching it, and binds its two texts. */
    public static ItemPoiBinding inflate(int layout, ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        int id = R.id.title;
        TextView title = ViewBindings.findChildViewById(view, id);
        if (title != null) {
            id = R.id.snippet;
            TextView snippet = ViewBindings.findChildViewById(view, id);
            if (snippet != null) {
                return new ItemPoiBinding((LinearLayout) view, title, snippet);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
