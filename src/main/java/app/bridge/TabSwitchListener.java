/*
 * Moves a fragment's pager to the page that matches the checked radio button, with the fragment
 * type chosen by kind. Kind 0 (HomeFragment) maps rb_photo to 1, rb_video to 2 and any other id to
 * 0, jumping without animation. Kind 1 (TrackTabsFragment) maps rb_loc_list to 0 and any other id
 * to 1. Other kinds (NaviFragment) map rb_navi_nearby to 1, rb_navi_more to 2 and any other id to
 * 0, also without animation.
 */
package app.bridge;

import android.widget.RadioGroup;

import com.tellevan.terminal.R;
import com.tellevan.terminal.base.BaseFragment;
import app.navi.NaviFragment;

/**
 * Moves the fragment's pager to the page of the checked radio button.
 */
public final class TabSwitchListener implements RadioGroup.OnCheckedChangeListener {
    public final int kind;
    public final BaseFragment fragment;

    public TabSwitchListener(BaseFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        switch (this.kind) {
            case 0:
                ((HomeFragment) this.fragment).getBinding().viewPager.setCurrentItem(checkedId == R.id.rb_photo ? 1 : checkedId == R.id.rb_video ? 2 : 0, false);
                break;
            case 1:
                TrackTabsFragment trackTabsFragment = (TrackTabsFragment) this.fragment;
                if (checkedId == R.id.rb_loc_list) {
                    // The one-argument setCurrentItem uses ViewPager2's default smooth scroll,
                    // unlike the other two branches.
                    trackTabsFragment.getBinding().pager.setCurrentItem(0);
                    break;
                } else {
                    trackTabsFragment.getBinding().pager.setCurrentItem(1);
                    break;
                }
            default:
                NaviFragment naviFragment = (NaviFragment) this.fragment;
                naviFragment.getBinding().viewPager.setCurrentItem(checkedId == R.id.rb_navi_nearby ? 1 : checkedId == R.id.rb_navi_more ? 2 : 0, false);
                break;
        }
    }
}
