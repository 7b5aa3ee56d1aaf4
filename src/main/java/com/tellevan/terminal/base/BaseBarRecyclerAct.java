/*
 * Activity base for a toolbar screen with a list. initView pads the toolBar view for the status
 * bar and passes it to the required initToolbar. It then finds recyclerView in the binding root
 * and gives it getLayoutManger() and getAdapter(). Subclasses supply the adapter and may override
 * getLayoutManger, which returns a vertical LinearLayoutManager.
 */
package com.tellevan.terminal.base;

import android.view.LayoutInflater;

import androidx.core.view.WindowInsetsCompat;
import androidx.viewbinding.ViewBinding;

import com.tellevan.terminal.R;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tellevan.terminal.widget.ToolBar;

import app.camera3.InsetsUtils;

import kotlin.jvm.functions.Function1;

public abstract class BaseBarRecyclerAct<VB extends ViewBinding> extends BaseActivity<VB> {

    /**
     * Held from initView until onDestroy clears it.
     */
    private RecyclerView recycler;

    public BaseBarRecyclerAct(Function1<? super LayoutInflater, ? extends VB> inflater) {
        super(inflater);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        recycler = null;
    }

    public RecyclerView.LayoutManager getLayoutManger() {
        return new LinearLayoutManager(this);
    }

    public abstract RecyclerView.Adapter getAdapter();

    public abstract void initToolbar(ToolBar toolBar);


    @Override
    public void initView() {
        ToolBar toolBar = getBinding().getRoot().findViewById(R.id.toolBar);

        InsetsUtils.applyInsets(this, WindowInsetsCompat.Type.statusBars(), toolBar, 14);
        initToolbar(toolBar);

        recycler = getBinding().getRoot().findViewById(R.id.recyclerView);
        recycler.setLayoutManager(getLayoutManger());
        if (recycler != null) {
            recycler.setAdapter(getAdapter());
        }
    }
}
