/*
 * Carries only the root layout. Any inner view the screen needs must be looked up from getRoot,
 * since no field holds one.
 */
package com.tellevan.terminal.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/** Binding of layout activity_logout (LogoutActivity; built by app.ui.click.LogoutBindingFactory). */
public final class ActivityLogoutBinding implements ViewBinding {
    public final LinearLayout root;

    public ActivityLogoutBinding(LinearLayout root) {
        this.root = root;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
