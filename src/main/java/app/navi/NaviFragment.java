package app.navi;

import app.bridge.ProviderFactory;
import app.bridge.TabSwitchListener;

import com.tellevan.terminal.base.BaseFragment;

import java.util.ArrayList;

import core.LazyValue;
import databinding.NaviFragmentBinding;
import pager.NaviPageAdapter;

/**
 * Hosts a ViewPager2 whose pages are the fragments held in items.
 */
public final class NaviFragment extends BaseFragment<NaviFragmentBinding> {
    public final LazyValue adapter = new LazyValue(new ProviderFactory(this, 4));
    public final ArrayList items;

    public NaviFragment() {
        super(NaviBindingInflater.INSTANCE);
        this.items = new ArrayList();
    }

    @Override
    public final void initEvent() {
        ((NaviFragmentBinding) getBinding()).tabGroup.setOnCheckedChangeListener(new TabSwitchListener(this, 2));
    }

    /**
     * Swiping is turned off, so the user cannot change the page by dragging.
     */
    @Override
    public final void initView() {
        ((NaviFragmentBinding) getBinding()).pager.setAdapter((NaviPageAdapter) this.adapter.getValue());
        ((NaviFragmentBinding) getBinding()).pager.setUserInputEnabled(false);
    }

    @Override
    public final void initData() {
        ArrayList arrayList = this.items;
        // Clearing first stops a repeated initData from adding the pages twice. Page order is
        // LogisticsFragment, then NaviPoiFragment(true), then NaviPoiFragment(false).
        arrayList.clear();
        arrayList.add(new LogisticsFragment());
        arrayList.add(new NaviPoiFragment(true));
        arrayList.add(new NaviPoiFragment(false));
        ((NaviPageAdapter) this.adapter.getValue()).notifyDataSetChanged();
    }
}
