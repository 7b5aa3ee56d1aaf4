/*
 * Fragment base with the same binding and loading-dialog handling as BaseActivity. onCreateView
 * builds the binding through the ViewCreator and returns its root. onViewCreated then runs
 * initView(Bundle), initView(), initEvent and initData in that order, so getBinding() is usable in
 * all of them. onDestroyView dismisses the loading dialog and nulls the binding, so getBinding()
 * returns null from then until the next onCreateView. This matters because a fragment's view can
 * be recreated while the fragment itself lives on.
 */
package com.tellevan.terminal.base;

import app.concurrent.UiHelper;

import app.functional.ViewCreator;

import androidx.viewbinding.ViewBinding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.ui.dialog.ToastDialog;

public abstract class BaseFragment<VB extends ViewBinding> extends Fragment {

    private VB _binding;

    private final ViewCreator inflater;

    private ToastDialog alertDialog;

    public BaseFragment(ViewCreator inflater) {
        this.inflater = inflater;
    }

    /**
     * 初始化布局之前的处理
     */
    public void initView(final Bundle savedInstanceState) {
    }

    /**
     * 初始化布局
     */
    public abstract void initView();

    /**
     * 初始化监听
     */
    public abstract void initEvent();

    public abstract void initData();

    public final VB getBinding() {
        return _binding;
    }

    public final ViewCreator getInflater() {
        return inflater;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cast to VB is unchecked, so a ViewCreator producing another type fails only where
        // the binding is later used as VB.
        _binding = (VB) this.inflater.createView(inflater, container);
        return getBinding().getRoot();
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initView(savedInstanceState);
        initView();
        initEvent();
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        destroyDialog();
        _binding = null;
    }

    private void destroyDialog() {
        dismissDialog();
        alertDialog = null;
    }

    private void dismissDialog(){
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
    }

    private void showDialog(){
        if(alertDialog == null){
            // requireActivity throws when the fragment is not attached, so loadingHandle(true)
            // must be called while attached.
            alertDialog = new ToastDialog(requireActivity());
        }
        if (alertDialog != null && !alertDialog.isShowing()) {
            alertDialog.show();
        }
    }

    public final void loadingHandle(boolean loading) {
        if (loading) {
            showDialog();
        }else{
            dismissDialog();
        }
    }

    public final void toastHandle(EToast toast){
        if (toast.getToastId() == 0) {
            UiHelper.showToastText(requireContext(), toast.getToast());
        }else{
            UiHelper.showToastRes(requireContext(), toast.getToastId());
        }
    }
}
