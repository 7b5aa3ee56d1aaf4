/*
 * Keeps the views of one notice page as public final fields: the root, an icon, and title, content
 * and file texts. Pager code fills them directly.
 */
package com.tellevan.terminal.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/** Binding of layout item_notice (a page of the message pager). */
public final class ItemNoticeBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView iconView;
    public final TextView fileView;
    public final TextView contentView;
    public final TextView titleView;

    /**
     * Stores the views as given. The caller must find them in the inflated layout, since no lookup
     * or null check happens here.
     */
    public ItemNoticeBinding(LinearLayout root, ImageView iconView, TextView fileView, TextView contentView, TextView titleView) {
        this.root = root;
        this.iconView = iconView;
        this.fileView = fileView;
        this.contentView = contentView;
        this.titleView = titleView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
