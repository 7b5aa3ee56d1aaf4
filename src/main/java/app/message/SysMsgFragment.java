/*
 * A screen listing system messages. It shows the stored list, observes SysMsgViewModel.messages to
 * refresh its adapter, and asks the server on each resume through SysMsgCallback, which stores new
 * messages and posts the list again. A PhotoPagerDialog is created with the view and dismissed
 * when the view is destroyed.
 */
package app.message;

import app.bridge.ObserverWrapper;
import com.tellevan.terminal.databinding.FragmentMsgBinding;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import app.media.InstanceProvider;
import app.monitor.AppConfig;
import app.ui.click.ActionHandler;
import app.ui.dialog.PhotoPagerDialog;

import futures.CallbackAdapter;

import ui.listener.ItemViewHolder;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.tellevan.terminal.base.BaseFragment;
import com.tellevan.terminal.net.Api;

public final class SysMsgFragment extends BaseFragment<FragmentMsgBinding> {
    /**
     * The adapter is created on the first getAdapter() call and reused afterwards, so every method
     * here works on the same instance.
     */
    public final Lazy adapterLazy;
    public final SysMsgAdapter getAdapter() {
        return (SysMsgAdapter)this.adapterLazy.getValue();
    }
    public PhotoPagerDialog pagerDialog;

    public SysMsgFragment() {
        super(MsgBindingInflater.INSTANCE);
        this.adapterLazy = LazyKt.lazy(new InstanceProvider(17));
    }

    @Override
    public final void initData() {
        getAdapter().submitList(SysMsgViewModel.stored());
    }

    @Override
    public final void initEvent() {
        ActionHandler handler = new ActionHandler(this, 4);
        // With the fragment as lifecycle owner, updates arrive only while the fragment is active,
        // and the observer is removed when the fragment is destroyed.
        SysMsgViewModel.messages.observe(this, new ObserverWrapper(handler, 6));
        getAdapter().itemClickListener = new CallbackAdapter(this, 11);
    }

    @Override
    public final void initView() {
        // bind() wraps the existing root view again rather than inflating a new one.
        FragmentMsgBinding binding = FragmentMsgBinding.bind(this.getBinding().root);
        LinearLayoutManager manager = new LinearLayoutManager(this.requireContext());
        binding.list.setLayoutManager(manager);
        binding.list.setAdapter(this.getAdapter());
        getAdapter().enableEmptyView();
        ItemViewHolder adapter = this.getAdapter();
        Context context = this.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
        adapter.setEmptyView(context);

        Context dialogContext = this.requireContext();
        Intrinsics.checkNotNullExpressionValue(dialogContext, "requireContext(...)");
        this.pagerDialog = new PhotoPagerDialog(dialogContext);

        // Posting the stored list makes the observer refresh the list even when the server
        // response adds nothing.
        SysMsgViewModel.messages.postValue(SysMsgViewModel.stored());
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dismissing here keeps the dialog from outliving the view. Clearing the field lets
        // initView create a fresh dialog next time.
        if (pagerDialog != null) {
            pagerDialog.dismiss();
        }
        pagerDialog = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every resume, so returning to the screen fetches again. Only messages with
        // unseen ids are stored.
        Api.INSTANCE.getSysMsg(AppConfig.serverHost, AppConfig.serverPort, AppConfig.carId, new SysMsgCallback());
    }
}
