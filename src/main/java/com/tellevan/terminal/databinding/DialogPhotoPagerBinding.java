/*
 * Holds a photo pager dialog: a ViewPager2, previous and next buttons, an index text and a close
 * button. The three buttons are all ImageView, so constructor order alone decides which is close,
 * previous or next. Nothing in this class links the pager's position to indexText.
 */
package com.tellevan.terminal.databinding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

/** The views of layout/dialog_photo_pager that code uses. */
public final class DialogPhotoPagerBinding implements ViewBinding {
    public final RelativeLayout root;
    public final ImageView closeButton;
    public final ImageView previousButton;
    public final ImageView nextButton;
    public final TextView indexText;
    public final ViewPager2 pager;

    public DialogPhotoPagerBinding(RelativeLayout root, ImageView closeButton, ImageView previousButton, ImageView nextButton, TextView indexText, ViewPager2 pager) {
        this.root = root;
        this.closeButton = closeButton;
        this.previousButton = previousButton;
        this.nextButton = nextButton;
        this.indexText = indexText;
        this.pager = pager;
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }
}
