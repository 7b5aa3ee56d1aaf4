/*
 * Holds the update popup's views as public final fields: a cancel icon, a confirm text, and texts
 * for the update description and the version name, all inside a RelativeLayout root.
 */
package com.tellevan.terminal.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/** Binding of layout popup_update (the update popup; built by app.home.ui.HomePopupFactory kind 0). */
public final class PopupUpdateBinding implements ViewBinding {
    public final RelativeLayout root;
    public final ImageView ivCancel;
    public final TextView tvUpdateConfirm;
    public final TextView tvUpdateDesc;
    public final TextView tvVersionName;

    /**
     * Stores each view as given. The three TextViews share a type, so their order in the call must
     * match the parameter names, or texts land in the wrong view.
     */
    public PopupUpdateBinding(RelativeLayout root, ImageView ivCancel, TextView tvUpdateConfirm, TextView tvUpdateDesc, TextView tvVersionName) {
        this.root = root;
        this.ivCancel = ivCancel;
        this.tvUpdateConfirm = tvUpdateConfirm;
        this.tvUpdateDesc = tvUpdateDesc;
        this.tvVersionName = tvVersionName;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
