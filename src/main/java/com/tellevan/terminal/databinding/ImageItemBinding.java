package com.tellevan.terminal.databinding;

import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

/**
 * Views of the guide's two item layouts, whose root is a bare ImageView: kind 0 is a guide page,
 * kind 1 a page dot.
 */
public final class ImageItemBinding implements ViewBinding {
    public final ImageView rootView;
    public final ImageView image;
    public final int kind;

    public ImageItemBinding(ImageView rootView, ImageView image, int kind) {
        this.rootView = rootView;
        this.image = image;
        this.kind = kind;
    }

    @Override
    public ImageView getRoot() {
        return rootView;
    }
}
