/*
 * Shows the stored videos in a recycler view and wires delete and upload clicks through
 * ItemClickListener. The list is loaded in initData and again on each onResume, so changes made
 * elsewhere appear on return. selectedVideo and position are written by ItemClickListener and read
 * by FtpEventRunnable to mark the uploaded row.
 */
package app.bridge;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.tellevan.terminal.R;
import com.tellevan.terminal.base.BaseFragment;
import com.tellevan.terminal.objectbox.Video;

import com.tellevan.terminal.databinding.FragmentRecyclerBinding;
import app.db.PhotoDatabase;
import futures.CallbackAdapter;
import app.media.InstanceProvider;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class VideoFragment extends BaseFragment<FragmentRecyclerBinding> {

    public Video selectedVideo;
    public int position;

    public final Lazy adapter;
    public final FtpEventPoster listener;

    public VideoFragment() {
        super(BindingInflater.INFLATER);
        this.adapter = LazyKt.lazy(new InstanceProvider(14));
        // One FtpEventPoster per fragment, passed to every UploadTask started from this list.
        this.listener = new FtpEventPoster(this, 0);
    }

    public final VideoAdapter getAdapter() {
        return (VideoAdapter) this.adapter.getValue();
    }

    @Override
    public void initEvent() {
        getAdapter().itemClickListener = new CallbackAdapter(this, 5);
        getAdapter().addChildClickListener(R.id.item_select, new ItemClickListener(this, 0));
        getAdapter().addChildClickListener(R.id.upload, new ItemClickListener(this, 1));
    }

    @Override
    public void initView() {
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        getBinding().recyclerView.setAdapter(getAdapter());
        getAdapter().enableEmptyView();
        getAdapter().setEmptyView(requireContext());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Unlike PhotoFragment, no sort is applied; rows come in the order the box returns them.
        getAdapter().submitList(PhotoDatabase.getVideoBox().getAll());
    }

    @Override
    public void initData() {
        getAdapter().submitList(PhotoDatabase.getVideoBox().getAll());
    }
}
