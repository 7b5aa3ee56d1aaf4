package com.tellevan.terminal.databinding;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.amap.api.maps.MapView;

/** Views of activity_dialog_location; app.ui.click.LocationDialogBindingFactory inflates it. */
public final class ActivityDialogLocationBinding implements ViewBinding {
    public final RelativeLayout rootView;
    /** The backdrop around the map (the root itself); a tap closes the dialog. */
    public final RelativeLayout dismissArea;
    public final ImageView closeButton;
    public final MapView map;

    public ActivityDialogLocationBinding(RelativeLayout rootView, RelativeLayout dismissArea, ImageView closeButton, MapView map) {
        this.rootView = rootView;
        this.dismissArea = dismissArea;
        this.closeButton = closeButton;
        this.map = map;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
