/*
 * Lists stored photos, ordered by time, in a recycler view and wires up their clicks and upload
 * results. initData observes the PhotoViewModel's toast and uploadDone live data, both tied to
 * this fragment's lifecycle; initEvent attaches the row click and the select and upload child
 * listeners; initView sets up the list and its empty view. The list is reloaded from the photo box
 * on each onResume, so changes made elsewhere appear when the fragment returns.
 */
package app.bridge;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.tellevan.terminal.databinding.FragmentRecyclerBinding;
import app.db.PhotoDatabase;
import com.tellevan.terminal.objectbox.Photo_;
import futures.CallbackAdapter;
import app.ui.FragmentStoreProvider;
import app.media.InstanceProvider;
import app.ui.click.ActionHandler;
import app.ui.dialog.ToastDialog;
import ui.listener.ItemViewHolder;

import com.tellevan.terminal.R;
import com.tellevan.terminal.base.BaseFragment;
import com.tellevan.terminal.objectbox.Photo;

import io.objectbox.query.Query;
import io.objectbox.query.QueryBuilder;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Reflection;

public final class PhotoFragment extends BaseFragment<FragmentRecyclerBinding> {

    public int position;
    public Photo photo;
    public ToastDialog progressDialog;

    public final Lazy adapter;
    public final ViewModelLazy viewModel;
    public final Lazy previewPopupLazy;

    public PhotoFragment() {
        super(RecyclerBindingInflater.INSTANCE);
        this.adapter = LazyKt.lazy(new InstanceProvider(13));

        FragmentStoreProvider ownerProducer = new FragmentStoreProvider(this, 0);
        FragmentStoreProvider storeProducer = new FragmentStoreProvider(ownerProducer, 1);
        // The view model is created on the first getValue, from the store reached through the two
        // chained FragmentStoreProvider producers and the fragment's default factory.
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(PhotoViewModel.class), storeProducer, () -> getDefaultViewModelProviderFactory());

        this.previewPopupLazy = LazyKt.lazy(new ProviderFactory(this, 3));
    }

    public final PhotoAdapter getAdapter() {
        return (PhotoAdapter) this.adapter.getValue();
    }

    @Override
    public void initData() {
        ViewModelLazy viewModel = this.viewModel;
        LiveData toastLive = ((PhotoViewModel) viewModel.getValue()).getToastLive();
        // toastHandle is passed as a Kotlin function reference and wrapped so the live data can
        // call it.
        ActivityHandlerRef toastHandler = new ActivityHandlerRef(1, this, PhotoFragment.class, "toastHandle", "toastHandle(Lcom/tellevan/terminal/base/EToast;)V", 0, 0);
        toastLive.observe(this, new ObserverWrapper(toastHandler, 0));

        // uploadDone carries the true or false that HttpResultCallback posts after each upload
        // attempt.
        LiveData uploadDone = ((PhotoViewModel) viewModel.getValue()).uploadDone;
        ActionHandler uploadHandler = new ActionHandler(this, 1);
        uploadDone.observe(this, new ObserverWrapper(uploadHandler, 0));
    }

    @Override
    public void initEvent() {
        getAdapter().itemClickListener = new CallbackAdapter(this, 4);
        getAdapter().addChildClickListener(R.id.item_select, new PhotoItemClickListener(this, 0));
        getAdapter().addChildClickListener(R.id.upload, new PhotoItemClickListener(this, 1));
    }

    @Override
    public void initView() {
        this.getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(this.requireContext()));
        this.getBinding().recyclerView.setAdapter(this.getAdapter());
        this.getAdapter().enableEmptyView();
        this.getAdapter().setEmptyView(this.requireContext());
    }

    @Override
    public void onResume() {
        super.onResume();

        ItemViewHolder itemViewHolder = this.getAdapter();
        QueryBuilder queryBuilder = PhotoDatabase.getPhotoBox().query();
        // ObjectBox sorts ascending by default, so the oldest photo comes first.
        queryBuilder.order(Photo_.time);
        Query query = queryBuilder.build();
        List list = query.find();
        itemViewHolder.submitList(list);
    }
}
