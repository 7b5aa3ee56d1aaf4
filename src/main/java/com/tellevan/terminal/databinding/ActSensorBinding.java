/*
 * Pairs the sensor screen's root with its RecyclerView. A RecyclerView shows nothing until a
 * layout manager and an adapter are set on it.
 */
package com.tellevan.terminal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.sensor.ui.ActSensorBindingInflater;

/** Binding of layout act_sensor (SensorAct). */
public final class ActSensorBinding implements ViewBinding {
    public final LinearLayout root;
    public final RecyclerView recyclerView;

    public ActSensorBinding(LinearLayout root, RecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }

    /**
     * Delegates to ActSensorBindingInflater's INSTANCE and casts the result.
     */
    public static ActSensorBinding inflate(LayoutInflater inflater) {
        return (ActSensorBinding) ActSensorBindingInflater.INSTANCE.invoke(inflater);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
