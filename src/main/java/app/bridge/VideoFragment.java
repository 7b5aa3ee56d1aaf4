package app.bridge;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tellevan.terminal.R;
import com.tellevan.terminal.base.BaseFragment;
import com.tellevan.terminal.objectbox.Video;

import app.databinding.RecyclerBinding;
import app.db.PhotoDatabase;
import futures.CallbackAdapter;
import app.media.InstanceProvider;
import ui.listener.ItemViewHolder;

/**
 * Lists stored videos. The listener is built once and given to every UploadTask, so FTP events
 * return to this fragment.
 */
public final class VideoFragment extends BaseFragment<RecyclerBinding> {

    public Video selectedVideo;
    public int position;

    public final o2.g adapter;
    public final b1.z_2 listener;

    public VideoFragment() {
        super(BindingInflater.INFLATER);
        InstanceProvider adapterFactory = new InstanceProvider(14);
        this.adapter = new o2.g(adapterFactory);
        this.listener = new b1.z_2(this, 4);
    }

    public final VideoAdapter getAdapter() {
        return (VideoAdapter) this.adapter.getValue();
    }

    @Override
    public void initEvent() {
        getAdapter().itemClickListener = new CallbackAdapter(this, 5);
        // Both child ids must exist in item_video. item_select deletes the video, and upload sends
        // it.
        getAdapter().addChildClickListener(R.id.item_select, new ItemClickListener(this, 0));
        getAdapter().addChildClickListener(R.id.upload, new ItemClickListener(this, 1));
    }

    @Override
    public void initView() {
        RecyclerView recyclerView = ((RecyclerBinding) getBinding()).recyclerView;
        requireContext();
        recyclerView.setLayoutManager(new LinearLayoutManager());
        RecyclerView recyclerView2 = ((RecyclerBinding) getBinding()).recyclerView;
        recyclerView2.setAdapter(getAdapter());
        getAdapter().enableEmptyView();
        ItemViewHolder itemViewHolder = getAdapter();
        Context context = requireContext();
        ItemViewHolder itemViewHolder2 = (ItemViewHolder) itemViewHolder;
        itemViewHolder2.setEmptyView(context);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is reloaded on every resume, so deletions and upload marks made elsewhere
        // appear. initData loads the same data once at setup.
        getAdapter().setItems(PhotoDatabase.getVideoBox().c());
    }

    @Override
    public void initData() {
        getAdapter().setItems(PhotoDatabase.getVideoBox().c());
    }
}
