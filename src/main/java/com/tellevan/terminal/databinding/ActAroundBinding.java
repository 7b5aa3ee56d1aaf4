/*
 * Holds the views of one inflated screen as final fields, so callers reach them without repeated
 * lookups. getRoot hands the outer LinearLayout to whatever attaches the screen.
 */
package com.tellevan.terminal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import app.navi.AroundBindingInflater;

/** Binding of layout act_around (NaviAct; built by app.navi.AroundBindingInflater). */
public final class ActAroundBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView backButton;
    public final TextView firstTab;
    public final TextView secondTab;

    public ActAroundBinding(LinearLayout root, ImageView backButton, TextView firstTab, TextView secondTab) {
        this.root = root;
        this.backButton = backButton;
        this.firstTab = firstTab;
        this.secondTab = secondTab;
    }

    /**
     * Calls the shared inflater object's invoke and casts the result. If that object returns
     * anything other than this type, the cast throws ClassCastException here.
     */
    public static ActAroundBinding inflate(LayoutInflater inflater) {
        return (ActAroundBinding) AroundBindingInflater.INSTANCE.invoke(inflater);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
