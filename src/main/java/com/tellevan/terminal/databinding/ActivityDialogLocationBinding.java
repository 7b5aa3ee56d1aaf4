/*
 * Holds the dialog screen's root, a second RelativeLayout named dismissArea, a close button and an
 * AMap MapView. Both layouts are typed RelativeLayout, so passing them to the constructor in the
 * wrong order compiles and silently swaps them.
 */
package com.tellevan.terminal.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.amap.api.maps.MapView;

/** Binding of layout activity_dialog_location (LocationDialogAct; built by app.ui.click.LocationDialogBindingFactory). */
public final class ActivityDialogLocationBinding implements ViewBinding {
    public final RelativeLayout root;
    public final RelativeLayout dismissArea;
    public final ImageView closeButton;
    public final MapView map;

    public ActivityDialogLocationBinding(RelativeLayout root, RelativeLayout dismissArea, ImageView closeButton, MapView map) {
        this.root = root;
        this.dismissArea = dismissArea;
        this.closeButton = closeButton;
        this.map = map;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
