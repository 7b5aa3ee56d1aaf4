package com.tellevan.terminal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.amap.api.maps.MapView;

import app.navi.PoiMapBindingInflater;

/**
 * Binding of layout act_navi_poi_map (NaviPoiMapAct; built by app.navi.PoiMapBindingInflater). The
 * five radio buttons choose the search radius, 500 m (hideListButton) to 2500 m (searchButton).
 */
public final class ActNaviPoiMapBinding implements ViewBinding {
    public final RelativeLayout root;
    public final MapView mapView;
    public final RadioButton hideListButton;
    public final RadioButton zoomInButton;
    public final RadioButton zoomOutButton;
    public final RadioButton locateButton;
    public final RadioButton searchButton;
    public final TextView titleView;

    public ActNaviPoiMapBinding(RelativeLayout root, MapView mapView, RadioButton hideListButton, RadioButton zoomInButton,
                                RadioButton zoomOutButton, RadioButton locateButton, RadioButton searchButton, TextView titleView) {
        this.root = root;
        this.mapView = mapView;
        this.hideListButton = hideListButton;
        this.zoomInButton = zoomInButton;
        this.zoomOutButton = zoomOutButton;
        this.locateButton = locateButton;
        this.searchButton = searchButton;
        this.titleView = titleView;
    }

    public static ActNaviPoiMapBinding inflate(LayoutInflater inflater) {
        return (ActNaviPoiMapBinding) PoiMapBindingInflater.INSTANCE.invoke(inflater);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
