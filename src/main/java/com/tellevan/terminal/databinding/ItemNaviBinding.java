package com.tellevan.terminal.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/** Binding of layout item_navi (a category row: icon and title; built by app.navi.NaviInfoHolder). */
public final class ItemNaviBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView icon;
    public final TextView title;

    public ItemNaviBinding(LinearLayout root, ImageView icon, TextView title) {
        this.root = root;
        this.icon = icon;
        this.title = title;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
