/*
 * Holds the navigation page's tab RadioGroup and ViewPager2 under a LinearLayout root. It has the
 * same shape as the location page binding but is a separate type. Its views come only through the
 * constructor.
 */
package com.tellevan.terminal.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

/** Binding of layout fragment_navi (built by app.navi.NaviBindingInflater). */
public final class FragmentNaviBinding implements ViewBinding {
    public final LinearLayout root;
    public final RadioGroup tabGroup;
    public final ViewPager2 viewPager;

    public FragmentNaviBinding(LinearLayout root, RadioGroup tabGroup, ViewPager2 viewPager) {
        this.root = root;
        this.tabGroup = tabGroup;
        this.viewPager = viewPager;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
