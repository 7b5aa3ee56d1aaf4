/*
 * Holds the guide popup's views as public final fields: a RelativeLayout root, a confirm text
 * button (btnKnow), a RecyclerView and a ViewPager2.
 */
package com.tellevan.terminal.databinding;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

/** Views of popup_guide (the guide popup on the login screen); app.login.GuidePopup inflates it. */
public final class PopupGuideBinding implements ViewBinding {
    public final RelativeLayout rootView;
    public final TextView btnKnow;
    public final RecyclerView recyclerView;
    public final ViewPager2 viewPager;

    public PopupGuideBinding(RelativeLayout rootView, TextView btnKnow, RecyclerView recyclerView, ViewPager2 viewPager) {
        this.rootView = rootView;
        this.btnKnow = btnKnow;
        this.recyclerView = recyclerView;
        this.viewPager = viewPager;
    }

    /**
     * The return type is narrowed to RelativeLayout, so callers get the root without a cast; it is
     * the same object as rootView.
     */
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
