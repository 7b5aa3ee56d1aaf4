/*
 * Holds one video row's views as public final fields: a cover image and three texts (length, time
 * and upload) inside a LinearLayout root.
 */
package com.tellevan.terminal.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/** Binding of layout item_video. */
public final class ItemVideoBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView cover;
    public final TextView length;
    public final TextView time;
    public final TextView upload;

    /**
     * Argument order matters: the three TextViews share a type, so swapping length, time or upload
     * compiles but puts texts in the wrong place.
     */
    public ItemVideoBinding(LinearLayout root, ImageView cover, TextView length, TextView time, TextView upload) {
        this.root = root;
        this.cover = cover;
        this.length = length;
        this.time = time;
        this.upload = upload;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
