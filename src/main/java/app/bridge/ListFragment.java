/*
 * Lists stored locations in a RecyclerView with a vertical LinearLayoutManager, using a
 * LocationAdapter that InstanceProvider(11) builds on first use. The list is read again from the
 * location box on every onResume, so locations stored while the screen was away show up on return.
 * A click on a row's content is logged, and a click on its iv_go view opens the location dialog
 * through ItemClickHandler kind 0.
 */
package app.bridge;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.tellevan.terminal.R;
import com.tellevan.terminal.base.BaseFragment;

import com.tellevan.terminal.databinding.FragmentRecyclerBinding;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import app.db.PhotoDatabase;
import app.media.InstanceProvider;

import java.util.List;

public final class ListFragment extends BaseFragment<FragmentRecyclerBinding> {
    public final Lazy adapter;

    public ListFragment() {
        super(RecyclerFragmentFactory.FACTORY);
        this.adapter = LazyKt.lazy(new InstanceProvider(11));
    }

    public final LocationAdapter getAdapter() {
        return (LocationAdapter) this.adapter.getValue();
    }

    @Override
    public final void initData() {
    }

    @Override
    public final void initEvent() {
        getAdapter().addChildClickListener(R.id.ll_content, new ItemClickLogger());
        getAdapter().addChildClickListener(R.id.iv_go, new ItemClickHandler(this, 0));
    }

    @Override
    public final void initView() {
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        getBinding().recyclerView.setAdapter(getAdapter());
        getAdapter().enableAnimation();
        LocationAdapter adapter = getAdapter();
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
        // The empty view is created from this context and appears while the submitted list has no
        // items.
        adapter.setEmptyView(context);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Shows the stored locations newest first.
        List list = PhotoDatabase.getLocationBox().getAll();
        // asReversed gives a reversed view of list; stored items [A, B, C] reach the adapter as
        // [C, B, A].
        getAdapter().submitList(CollectionsKt.asReversed(list));
    }
}
