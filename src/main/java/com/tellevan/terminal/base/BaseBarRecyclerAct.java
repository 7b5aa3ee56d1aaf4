package com.tellevan.terminal.base;

import B2.l_2;

import androidx.viewbinding.ViewBinding;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tellevan.terminal.widget.ToolBar;

import app.camera3.InsetsUtils;

import databinding.ImagePreviewBinding;

/**
 * Toolbar screen with a list. The toolbar is configured first, then the list gets its layout
 * manager and then its adapter.
 */
public abstract class BaseBarRecyclerAct<VB extends ViewBinding> extends BaseActivity<VB> {

    private RecyclerView recycler;

    public BaseBarRecyclerAct(l_2 inflater) {
        super(inflater);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the list reference after the base class has finished its cleanup.
        recycler = null;
    }

    /**
     * Override to change the layout. The default returns a new LinearLayoutManager on each call.
     */
    public RecyclerView.LayoutManager getLayoutManger() {
        return new LinearLayoutManager();
    }

    public abstract RecyclerView.Adapter getAdapter();

    public abstract void initToolbar(ToolBar toolBar);


    @Override
    public void initView() {
        ImagePreviewBinding mBinding = ImagePreviewBinding.bind(getBinding().getRoot());
        ImagePreviewBinding recyclerBinding = ImagePreviewBinding.bindRecycler(getBinding().getRoot());
        ToolBar toolBar = (ToolBar)mBinding.view;

        InsetsUtils.applyInsets(this, 1, toolBar, 14);
        initToolbar(toolBar);

        recycler = (RecyclerView)recyclerBinding.view;
        recycler.setLayoutManager(getLayoutManger());
        if (recycler != null) {
            recycler.setAdapter(getAdapter());
        }
    }
}
