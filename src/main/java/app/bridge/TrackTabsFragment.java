package app.bridge;

import com.tellevan.terminal.base.BaseFragment;

import java.util.ArrayList;

import app.database.PhotoDatabase;
import app.databinding.LocationBinding;
import app.home.ui.TabPagerAdapter;
import app.location.LocationList;
import app.media.ObjectFactory;
import app.repository.LocationRepository;
import app.util.Lazy;
import ui.listener.ItemViewHolder;

public final class TrackTabsFragment extends BaseFragment<LocationBinding> {
    public final ArrayList pages;
    public final Lazy firstTab;
    public final Lazy adapter;

    public TrackTabsFragment() {
        super(LocationBindingInflater.INSTANCE);
        this.pages = new ArrayList<>();
        this.firstTab = new Lazy(new ObjectFactory(12));
        this.adapter = new Lazy(new InstanceProvider(this, 2));
    }

    /**
     * Swiping is disabled, so pages change only through tabGroup.
     */
    @Override
    public final void initView() {
        ((LocationBinding) getBinding()).pager.setAdapter((TabPagerAdapter) adapter.getValue());
        ((LocationBinding) getBinding()).pager.setUserInputEnabled(false);
    }

    @Override
    public final void initData() {
        // Insertion order sets the adapter positions: 0 is the list page, 1 is playback.
        pages.add((LocationLayout) firstTab.getValue());
        pages.add(new TrackPlaybackFragment());
        ((TabPagerAdapter) adapter.getValue()).notifyDataSetChanged();
    }

    @Override
    public final void initEvent() {
        ((LocationBinding) getBinding()).tabGroup.setOnCheckedChangeListener(new TabSwitchListener(this, 1));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The list tab is refilled from the repository on each resume. firstTab is created here if
        // it does not exist yet.
        ItemViewHolder listAdapter = ((LocationLayout) firstTab.getValue()).getAdapter();
        ArrayList list = ((LocationRepository) PhotoDatabase.locationRepository.getValue()).getAll();
        listAdapter.setItems(new LocationList(list));
    }
}
