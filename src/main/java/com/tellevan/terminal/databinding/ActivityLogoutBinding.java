package com.tellevan.terminal.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/** Views of activity_logout; app.ui.click.LogoutBindingFactory inflates it. */
public final class ActivityLogoutBinding implements ViewBinding {
    public final LinearLayout rootView;

    public ActivityLogoutBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
