/*
 * Holds a map page: play and reset buttons, a progress seek bar, address and time texts, and a
 * container layout over an AMap MapView. The constructor receives every view already found, and
 * getRoot returns the RelativeLayout root.
 */
package com.tellevan.terminal.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;

import com.amap.api.maps.MapView;

/** Binding of layout fragment_loca_map (built by app.bridge.MapBindingInflater). */
public final class FragmentLocaMapBinding implements ViewBinding {
    public final RelativeLayout root;
    public final ImageView playButton;
    public final ImageView resetButton;
    /**
     * AppCompatSeekBar is a SeekBar, so its progress runs from its minimum to getMax. That maximum
     * is 100 unless the layout or code sets another.
     */
    public final AppCompatSeekBar progressBar;
    public final LinearLayout container;
    public final MapView mapView;
    public final TextView addressText;
    public final TextView timeText;

    /**
     * playButton and resetButton are both ImageView, and addressText and timeText are both
     * TextView. Swapping either pair in a call compiles and silently binds the wrong view.
     */
    public FragmentLocaMapBinding(RelativeLayout root, ImageView playButton, ImageView resetButton, AppCompatSeekBar progressBar, LinearLayout container, MapView mapView, TextView addressText, TextView timeText) {
        this.root = root;
        this.playButton = playButton;
        this.resetButton = resetButton;
        this.progressBar = progressBar;
        this.container = container;
        this.mapView = mapView;
        this.addressText = addressText;
        this.timeText = timeText;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
