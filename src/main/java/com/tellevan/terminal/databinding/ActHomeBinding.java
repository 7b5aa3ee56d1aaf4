/*
 * Keeps the home screen's container, bottom navigation bar and page pager together, so code can
 * wire navigation items to pager pages. The container is the view getRoot returns to be attached.
 */
package com.tellevan.terminal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.home.ui.HomeBindingFactory;

/** Binding of layout act_home (HomeActivity; built by app.home.ui.HomeBindingFactory). */
public final class ActHomeBinding implements ViewBinding {
    public final LinearLayout container;
    public final BottomNavigationView bottomNav;
    public final ViewPager2 viewPager;

    public ActHomeBinding(LinearLayout container, BottomNavigationView bottomNav, ViewPager2 viewPager) {
        this.container = container;
        this.bottomNav = bottomNav;
        this.viewPager = viewPager;
    }

    /**
     * The inflation itself lives in HomeBindingFactory's static bindingInflater function. This
     * method only invokes it and casts the result to this type, so it adds no lookup or checks of
     * its own.
     */
    public static ActHomeBinding inflate(LayoutInflater inflater) {
        return (ActHomeBinding) HomeBindingFactory.bindingInflater.invoke(inflater);
    }

    @Override
    public View getRoot() {
        return container;
    }
}
