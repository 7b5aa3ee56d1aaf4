/*
 * Holds the toolbar views that code uses: the back and action icons and the action and title
 * texts, under a RelativeLayout root.
 */
package com.tellevan.terminal.databinding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

/** The views of layout/tool_bar that code uses. */
public final class ToolBarBinding implements ViewBinding {
    public final RelativeLayout root;
    public final ImageView actionIcon;
    public final ImageView backIcon;
    public final TextView actionText;
    public final TextView titleText;

    public ToolBarBinding(RelativeLayout root, ImageView actionIcon, ImageView backIcon, TextView actionText, TextView titleText) {
        this.root = root;
        this.actionIcon = actionIcon;
        this.backIcon = backIcon;
        this.actionText = actionText;
        this.titleText = titleText;
    }

    /**
     * Returns the root as a RelativeLayout rather than a View, so callers can make layout-specific
     * calls without a cast.
     */
    @Override
    public RelativeLayout getRoot() {
        return root;
    }
}
