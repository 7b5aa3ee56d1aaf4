package app.bridge;

import com.tellevan.terminal.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import com.tellevan.terminal.databinding.FragmentLocationBinding;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import pages.PagesAdapter;
import app.db.PhotoDatabase;
import app.media.InstanceProvider;
import ui.listener.ItemViewHolder;

public final class TrackTabsFragment extends BaseFragment<FragmentLocationBinding> {
    public final ArrayList pages;
    public final Lazy firstTab;
    public final Lazy adapter;

    public TrackTabsFragment() {
        super(LocationBindingInflater.INSTANCE);
        this.pages = new ArrayList<>();
        this.firstTab = LazyKt.lazy(new InstanceProvider(12));
        this.adapter = LazyKt.lazy(new ProviderFactory(this, 2));
    }

    /**
     * Swiping is disabled, so pages change only through tabGroup.
     */
    @Override
    public final void initView() {
        getBinding().pager.setAdapter((PagesAdapter) adapter.getValue());
        getBinding().pager.setUserInputEnabled(false);
    }

    @Override
    public final void initData() {
        // Insertion order sets the adapter positions: 0 is the list page, 1 is playback.
        pages.add((ListFragment) firstTab.getValue());
        pages.add(new TrackPlaybackFragment());
        ((PagesAdapter) adapter.getValue()).notifyDataSetChanged();
    }

    @Override
    public final void initEvent() {
        getBinding().tabGroup.setOnCheckedChangeListener(new TabSwitchListener(this, 1));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The list tab is refilled from the repository on each resume. firstTab is created here if
        // it does not exist yet.
        ItemViewHolder listAdapter = ((ListFragment) firstTab.getValue()).getAdapter();
        List list = PhotoDatabase.getLocationBox().getAll();
        listAdapter.submitList(CollectionsKt.asReversed(list));
    }
}
