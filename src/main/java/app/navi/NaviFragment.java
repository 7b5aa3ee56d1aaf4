/*
 * Hosts three child pages in a ViewPager2 that is switched by a radio group: a logistics page and
 * two POI pages built with true and false. The pager adapter is created lazily on first use.
 * initData refills the shared items list and then tells the adapter to refresh.
 */
package app.navi;

import app.bridge.ProviderFactory;
import app.bridge.TabSwitchListener;

import com.tellevan.terminal.base.BaseFragment;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;
import com.tellevan.terminal.databinding.FragmentNaviBinding;
import pages.PagesAdapter;

public final class NaviFragment extends BaseFragment<FragmentNaviBinding> {
    /**
     * Lazy, so the adapter is built only when initView or initData first asks for it;
     * ProviderFactory with code 4 supplies it.
     */
    public final Lazy adapter = LazyKt.lazy(new ProviderFactory(this, 4));
    public final ArrayList items;

    public NaviFragment() {
        super(NaviBindingInflater.INSTANCE);
        this.items = new ArrayList();
    }

    @Override
    public final void initEvent() {
        getBinding().tabGroup.setOnCheckedChangeListener(new TabSwitchListener(this, 2));
    }

    @Override
    public final void initView() {
        getBinding().viewPager.setAdapter((PagesAdapter) this.adapter.getValue());
        // Swiping is turned off, so pages change only through the tab listener set in initEvent.
        getBinding().viewPager.setUserInputEnabled(false);
    }

    @Override
    public final void initData() {
        ArrayList items = this.items;
        // Clearing first keeps repeated initData calls from adding duplicate pages.
        items.clear();
        items.add(new LogisticsFragment());
        items.add(new NaviPoiFragment(true));
        items.add(new NaviPoiFragment(false));
        ((PagesAdapter) this.adapter.getValue()).notifyDataSetChanged();
    }
}
