/*
 * Hosts three pages in a ViewPager2: the lazily created track tabs, a photo page and a video page.
 * Swiping is turned off, so the radio group is the only way to change page. A TabSwitchListener
 * and a PageChangeDispatcher keep the checked radio button and the current page in step. The pages
 * list is handed to the lazily built PagesAdapter (ProviderFactory kind 0), and initData fills it
 * and then notifies that adapter.
 */
package app.bridge;

import com.tellevan.terminal.base.BaseFragment;

import com.tellevan.terminal.databinding.FragmentHistoryBinding;
import kotlin.Lazy;
import kotlin.LazyKt;
import pages.PagesAdapter;
import app.media.InstanceProvider;

import java.util.ArrayList;

public final class HomeFragment extends BaseFragment<FragmentHistoryBinding> {
    /**
     * Built on first use by InstanceProvider(10) and cast to TrackTabsFragment when it is added as
     * the first page.
     */
    public final Lazy firstTab;
    public final Lazy pagerAdapter;
    public final ArrayList pages;

    public HomeFragment() {
        super(HistoryFragmentFactory.FACTORY);
        this.pages = new ArrayList();
        this.firstTab = LazyKt.lazy(new InstanceProvider(10));
        this.pagerAdapter = LazyKt.lazy(new ProviderFactory(this, 0));
    }

    @Override
    public final void initData() {
        // The order of adds fixes the page indices 0, 1 and 2 that TabSwitchListener kind 0 and
        // PageChangeDispatcher mode 0 map to rb_track, rb_photo and rb_video.
        this.pages.add((TrackTabsFragment) this.firstTab.getValue());
        this.pages.add(new PhotoFragment());
        this.pages.add(new VideoFragment());
        ((PagesAdapter) this.pagerAdapter.getValue()).notifyDataSetChanged();
    }

    @Override
    public final void initEvent() {
        getBinding().radioGroup.setOnCheckedChangeListener(new TabSwitchListener(this, 0));
        // Registers the page change callback with the pager.
        getBinding().viewPager.registerOnPageChangeCallback(new PageChangeDispatcher(this, 0));
    }

    @Override
    public final void initView() {
        getBinding().viewPager.setAdapter((PagesAdapter) this.pagerAdapter.getValue());
        // With user input disabled the pager cannot be swiped, so pages change only through
        // setCurrentItem.
        getBinding().viewPager.setUserInputEnabled(false);
    }
}
