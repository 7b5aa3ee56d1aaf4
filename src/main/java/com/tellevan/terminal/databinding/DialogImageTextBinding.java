/*
 * Holds an icon and a single text under a LinearLayout root, for a dialog that pairs a picture
 * with a line of text. The views arrive already found through the constructor.
 */
package com.tellevan.terminal.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

/** The views of layout/dialog_image_text that code uses. */
public final class DialogImageTextBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView icon;
    public final TextView textView;

    public DialogImageTextBinding(LinearLayout root, ImageView icon, TextView textView) {
        this.root = root;
        this.icon = icon;
        this.textView = textView;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
