/*
 * Wraps a sensor row whose root view is itself a TextView.
 */
package com.tellevan.terminal.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/** Binding of layout item_sensor: the root is the text. */
public final class ItemSensorBinding implements ViewBinding {
    public final TextView root;
    public final TextView content;

    /**
     * Stores both views as given; nothing here requires content to be a different view from root.
     */
    public ItemSensorBinding(TextView root, TextView content) {
        this.root = root;
        this.content = content;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
