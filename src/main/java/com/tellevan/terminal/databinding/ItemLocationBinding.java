/*
 * Holds the location row's root layout and its address and time texts as public final fields, so
 * callers fill the row without looking views up.
 */
package com.tellevan.terminal.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/** Binding of layout item_location. */
public final class ItemLocationBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView addressText;
    public final TextView timeText;

    /**
     * Stores the views as given; nothing here checks them for null.
     */
    public ItemLocationBinding(LinearLayout root, TextView addressText, TextView timeText) {
        this.root = root;
        this.addressText = addressText;
        this.timeText = timeText;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
