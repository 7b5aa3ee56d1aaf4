/*
 * Holds two FrameLayouts: the root that getRoot returns and an inner container, which gives code a
 * separate place to add child views.
 */
package com.tellevan.terminal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import app.home.ui.SplashActBindingInflater;

/** Binding of layout act_splash (SplashActivity; built by app.home.ui.SplashActBindingInflater). */
public final class ActSplashBinding implements ViewBinding {
    public final FrameLayout root;
    public final FrameLayout container;

    public ActSplashBinding(FrameLayout root, FrameLayout container) {
        this.root = root;
        this.container = container;
    }

    /**
     * Delegates to SplashActBindingInflater's INSTANCE and casts the result to this type.
     */
    public static ActSplashBinding inflate(LayoutInflater inflater) {
        return (ActSplashBinding) SplashActBindingInflater.INSTANCE.invoke(inflater);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
