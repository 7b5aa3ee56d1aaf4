/*
 * Holds the views of one system-message row as public final fields: content and date texts and an
 * unread marker text, all inside a LinearLayout root.
 */
package com.tellevan.terminal.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/** Binding of layout item_sys_msg. */
public final class ItemSysMsgBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView contentView;
    public final TextView dateView;
    public final TextView unreadView;

    /**
     * The fields are fixed at construction, so rebinding a row changes what the views show, never
     * which views are held.
     */
    public ItemSysMsgBinding(LinearLayout root, TextView contentView, TextView dateView, TextView unreadView) {
        this.root = root;
        this.contentView = contentView;
        this.dateView = dateView;
        this.unreadView = unreadView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
