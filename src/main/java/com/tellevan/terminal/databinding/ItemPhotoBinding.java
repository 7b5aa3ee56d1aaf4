/*
 * Holds one photo row's views as public final fields for the list code to fill: the image, the
 * address and time texts, and an upload badge.
 */
package com.tellevan.terminal.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/** Binding of layout item_photo. */
public final class ItemPhotoBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView photoImage;
    public final TextView addressText;
    public final TextView timeText;
    public final TextView uploadBadge;

    /**
     * Argument order matters: the three TextViews share a type, so mixing them up compiles but
     * shows texts in the wrong place.
     */
    public ItemPhotoBinding(LinearLayout root, ImageView photoImage, TextView addressText, TextView timeText, TextView uploadBadge) {
        this.root = root;
        this.photoImage = photoImage;
        this.addressText = addressText;
        this.timeText = timeText;
        this.uploadBadge = uploadBadge;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
