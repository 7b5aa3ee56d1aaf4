/*
 * Holds three RadioButtons and their RadioGroup above a ViewPager2. The group and the pager are
 * separate fields with no link here, so keeping the checked button and the current page in step
 * falls to the code using this binding. All three buttons share one type, so constructor order
 * fixes which is first.
 */
package com.tellevan.terminal.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

/** Binding of layout fragment_history (built by app.bridge.HistoryFragmentFactory). */
public final class FragmentHistoryBinding implements ViewBinding {
    public final LinearLayout root;
    public final RadioButton radioFirst;
    public final RadioButton radioSecond;
    public final RadioButton radioThird;
    public final RadioGroup radioGroup;
    public final ViewPager2 viewPager;

    public FragmentHistoryBinding(LinearLayout root, RadioButton radioFirst, RadioButton radioSecond, RadioButton radioThird, RadioGroup radioGroup, ViewPager2 viewPager) {
        this.root = root;
        this.radioFirst = radioFirst;
        this.radioSecond = radioSecond;
        this.radioThird = radioThird;
        this.radioGroup = radioGroup;
        this.viewPager = viewPager;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
