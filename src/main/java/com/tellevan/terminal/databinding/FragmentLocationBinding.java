/*
 * Holds a RadioGroup of tabs and a ViewPager2 of pages under the root. The views come only through
 * the constructor, and nothing here keeps the checked tab in step with the current page.
 */
package com.tellevan.terminal.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

/** Binding of layout fragment_location (built by app.bridge.LocationBindingInflater). */
public final class FragmentLocationBinding implements ViewBinding {
    public final LinearLayout root;
    public final RadioGroup tabGroup;
    public final ViewPager2 pager;

    public FragmentLocationBinding(LinearLayout root, RadioGroup tabGroup, ViewPager2 pager) {
        this.root = root;
        this.tabGroup = tabGroup;
        this.pager = pager;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
