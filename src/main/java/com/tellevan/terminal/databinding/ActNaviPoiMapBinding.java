/*
 * Holds a map view and a title under a RelativeLayout root, beside the radius choices. Each radius
 * has its own field rather than a list or array. Code that reads the chosen radius must therefore
 * check the buttons one by one. Adding or removing a radius means changing both the fields and the
 * constructor.
 */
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
 * five radio buttons choose the search radius, 500 m to 2500 m.
 */
public final class ActNaviPoiMapBinding implements ViewBinding {
    public final RelativeLayout root;
    public final MapView mapView;
    public final RadioButton radius500Button;
    public final RadioButton radius1000Button;
    public final RadioButton radius1500Button;
    public final RadioButton radius2000Button;
    public final RadioButton radius2500Button;
    public final TextView titleView;

    /**
     * Takes eight views in field order. The five RadioButton arguments are purely positional, so
     * swapping two of them compiles and silently binds the wrong radius to a field.
     */
    public ActNaviPoiMapBinding(RelativeLayout root, MapView mapView, RadioButton radius500Button, RadioButton radius1000Button,
                                RadioButton radius1500Button, RadioButton radius2000Button, RadioButton radius2500Button, TextView titleView) {
        this.root = root;
        this.mapView = mapView;
        this.radius500Button = radius500Button;
        this.radius1000Button = radius1000Button;
        this.radius1500Button = radius1500Button;
        this.radius2000Button = radius2000Button;
        this.radius2500Button = radius2500Button;
        this.titleView = titleView;
    }

    /**
     * Delegates to PoiMapBindingInflater's INSTANCE and casts the result. Any other returned type
     * fails with ClassCastException.
     */
    public static ActNaviPoiMapBinding inflate(LayoutInflater inflater) {
        return (ActNaviPoiMapBinding) PoiMapBindingInflater.INSTANCE.invoke(inflater);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
