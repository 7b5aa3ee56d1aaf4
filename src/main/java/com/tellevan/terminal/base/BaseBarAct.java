/*
 * Activity base for screens with a toolbar: initView finds the view with id toolBar in the binding
 * root, pads it for the status bar, then passes it to initToolbar, which is empty unless a
 * subclass overrides it.
 */
package com.tellevan.terminal.base;

import android.view.LayoutInflater;

import androidx.core.view.WindowInsetsCompat;
import androidx.viewbinding.ViewBinding;

import com.tellevan.terminal.R;

import com.tellevan.terminal.widget.ToolBar;

import app.camera3.InsetsUtils;

import kotlin.jvm.functions.Function1;

public abstract class BaseBarAct<VB extends ViewBinding> extends BaseActivity<VB> {

    public BaseBarAct(Function1<? super LayoutInflater, ? extends VB> inflater) {
        super(inflater);
    }

    public void initToolbar(ToolBar toolBar){}

    @Override
    public void initView() {
        ToolBar toolBar = getBinding().getRoot().findViewById(R.id.toolBar);
        InsetsUtils.applyInsets(this, WindowInsetsCompat.Type.statusBars(), toolBar, 14);
        initToolbar(toolBar);
    }
}
