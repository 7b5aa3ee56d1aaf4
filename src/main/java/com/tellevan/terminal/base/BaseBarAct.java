package com.tellevan.terminal.base;

import B2.l_2;

import androidx.viewbinding.ViewBinding;

import com.tellevan.terminal.widget.ToolBar;

import app.camera3.InsetsUtils;

import databinding.ImagePreviewBinding;

/**
 * Screen with a toolbar. The toolbar is found through the root binding and gets insets before
 * subclasses configure it.
 */
public abstract class BaseBarAct<VB extends ViewBinding> extends BaseActivity<VB> {

    public BaseBarAct(l_2 inflater) {
        super(inflater);
    }

    /**
     * Optional hook; by default it does nothing.
     */
    public void initToolbar(ToolBar toolBar){}

    @Override
    public void initView() {
        ImagePreviewBinding mBinding = ImagePreviewBinding.bind(getBinding().getRoot());
        ToolBar toolBar = (ToolBar) mBinding.view;
        InsetsUtils.applyInsets(this, 1, toolBar, 14);
        initToolbar(toolBar);
    }
}
