/*
 * Shows one point on an AMap map in a dialog-style screen. The point comes from the Intent's lat
 * and lng extras. The map hides its zoom, scale and location controls, blocks rotate and tilt,
 * then zooms to the point and marks it. The activity passes its lifecycle callbacks on to the map
 * view.
 */
package com.tellevan.terminal.ui;

import app.ui.click.DialogDismissListener;
import app.ui.click.LocationDialogBindingFactory;

import android.content.Intent;
import android.os.Bundle;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapsInitializer;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.tellevan.terminal.R;
import com.tellevan.terminal.base.BaseActivity;

import com.tellevan.terminal.databinding.ActivityDialogLocationBinding;

public final class LocationDialogAct extends BaseActivity<ActivityDialogLocationBinding> {
    public AMap mAMap;
    public LatLng target;

    public LocationDialogAct() {
        super(LocationDialogBindingFactory.instance);
    }

    @Override
    public final void initView() {
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra reads as 0.0; with no Intent at all, target stays null and the map
            // gets no camera move or marker.
            this.target = new LatLng(intent.getDoubleExtra("lat", 0.0), intent.getDoubleExtra("lng", 0.0));
        }
        getBinding().dismissArea.setOnClickListener(new DialogDismissListener(this, 0));
    }

    @Override
    public final void initData() {
    }

    @Override
    public final void initEvent() {
        getBinding().closeButton.setOnClickListener(new DialogDismissListener(this, 1));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Privacy consent is recorded with the SDK before the map view is created below.
        MapsInitializer.updatePrivacyShow(this, true, true);
        MapsInitializer.updatePrivacyAgree(this, true);
        getBinding().map.onCreate(bundle);
        AMap map = getBinding().map.getMap();
        this.mAMap = map;
        UiSettings uiSettings = map.getUiSettings();
        uiSettings.setZoomControlsEnabled(false);
        uiSettings.setRotateGesturesEnabled(false);
        uiSettings.setTiltGesturesEnabled(false);
        uiSettings.setMyLocationButtonEnabled(false);
        uiSettings.setScaleControlsEnabled(false);
        // This runs only if initView has already set target by this point; otherwise the map opens
        // with no camera move and no marker.
        if (this.target != null) {
            this.mAMap.animateCamera(CameraUpdateFactory.newLatLngZoom(this.target, 18.0f));
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.position(this.target);
            markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.app_ic_location));
            this.mAMap.addMarker(markerOptions);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        getBinding().map.onResume();
    }

    @Override
    public final void onPause() {
        super.onPause();
        getBinding().map.onPause();
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        getBinding().map.onSaveInstanceState(bundle);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        this.target = null;
        // Markers are cleared before the map view is destroyed; mAMap is set in onCreate, so it is
        // non-null here once onCreate has completed.
        this.mAMap.clear();
        getBinding().map.onDestroy();
    }
}
