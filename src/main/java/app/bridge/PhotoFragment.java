package app.bridge;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.RecyclerBinding;
import app.db.PhotoDatabase;
import app.db.PhotoFields;
import app.factory.ViewModelFactoryProducer;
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

/**
 * Lists the stored photos. The adapter and upload objects are created in the constructor, and the
 * view model is resolved through the two store providers built there.
 */
public final class PhotoFragment extends BaseFragment<RecyclerBinding> {

    public int position;
    public Photo photo;
    public ToastDialog progressDialog;

    public final o2.g adapter;
    public final J.d_2 viewModel;
    public final o2.g uploadLazy;

    public PhotoFragment() {
        super(RecyclerBindingInflater.INFLATER);
        InstanceProvider adapterFactory = new InstanceProvider(13);
        this.adapter = new o2.g(adapterFactory);

        FragmentStoreProvider ownerProducer = new FragmentStoreProvider(this, 0);
        FragmentStoreProvider storeProducer = new FragmentStoreProvider(ownerProducer, 1);
        ViewModelFactoryProducer factoryProducer = new ViewModelFactoryProducer(ownerProducer, this);
        this.viewModel = new J.d_2(C2.p_2.a(PhotoViewModel.class), storeProducer, factoryProducer);

        ProviderFactory factory = new ProviderFactory(this, 3);
        this.uploadLazy = new o2.g(factory);
    }

    public final PhotoAdapter getAdapter() {
        return (PhotoAdapter) this.adapter.getValue();
    }

    @Override
    public void initData() {
        J.d_2 viewModel = this.viewModel;
        LiveData toastLive = ((PhotoViewModel) viewModel.getValue()).getToastLive();
        // The string arguments name toastHandle and its JVM signature. Keep them in step with that
        // method if it is renamed or its parameter changes.
        ActivityHandlerRef toastHandler = new ActivityHandlerRef(1, this, PhotoFragment.class, "toastHandle", "toastHandle(Lcom/tellevan/terminal/base/EToast;)V", 0, 0);
        // Both observers use this fragment as lifecycle owner, so LiveData drops them when the
        // fragment is destroyed.
        toastLive.observe(this, new ObserverWrapper(toastHandler, 0));

        LiveData uploadDone = ((PhotoViewModel) viewModel.getValue()).uploadDone;
        ActionHandler uploadHandler = new ActionHandler(this, 1);
        uploadDone.observe(this, new ObserverWrapper(uploadHandler, 0));
    }

    @Override
    public void initEvent() {
        // The second argument picks which action the shared listener class runs for each child
        // view id.
        getAdapter().itemClickListener = new CallbackAdapter(this, 4);
        getAdapter().addChildClickListener(R.id.item_select, new PhotoItemClickListener(this, 0));
        getAdapter().addChildClickListener(R.id.upload, new PhotoItemClickListener(this, 1));
    }

    @Override
    public void initView() {
        RecyclerView recyclerView = ((RecyclerBinding) this.getBinding()).recyclerView;
        this.requireContext();
        recyclerView.setLayoutManager(new LinearLayoutManager());
        RecyclerView recyclerView2 = ((RecyclerBinding) this.getBinding()).recyclerView;
        recyclerView2.setAdapter(this.getAdapter());
        // The empty view is enabled on the adapter before it is supplied with a context below.
        this.getAdapter().enableEmptyView();
        ItemViewHolder itemViewHolder = this.getAdapter();
        Context context = this.requireContext();
        ItemViewHolder itemViewHolder2 = (ItemViewHolder) itemViewHolder;
        itemViewHolder2.setEmptyView(context);
    }

    /**
     * The list is rebuilt from the database on every resume, so changes made while the fragment
     * was hidden appear on return.
     */
    @Override
    public void onResume() {
        super.onResume();

        ItemViewHolder itemViewHolder = this.getAdapter();
        QueryBuilder queryBuilder = PhotoDatabase.getPhotoBox().f();
        queryBuilder.c(PhotoFields.CREATE_TIME);
        Query query = queryBuilder.a();
        List list = (List) query.e(new V1.a_2(query, 2));
        // The query result replaces the adapter's items as a whole.
        itemViewHolder.setItems(list);
    }
}
