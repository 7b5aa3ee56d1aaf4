package com.tellevan.terminal.base;

import androidx.lifecycle.C_2;
import androidx.lifecycle.E_2;
import androidx.lifecycle.W_2;

/**
 * Holds toast and loading state for screens to observe.
 */
public class BaseViewModel extends W_2 {

    private final E_2 _toastLive;
    /**
     * One EToast is reused for every message; each call overwrites its fields before posting it.
     */
    private final EToast loadToast;
    private final E_2 _loadingLive;

    public BaseViewModel() {
        super();
        _toastLive = new E_2();
        loadToast = new EToast();
        _loadingLive = new E_2();
    }

    public final void toast(String value){
        loadToast.setToastId(0);
        loadToast.setToast(value);
        _toastLive.k(loadToast);
    }

    /**
     * The text field is left unchanged, so passing 0 makes receivers show the last text that was
     * set.
     */
    public final void toast(int res){
        loadToast.setToastId(res);
        _toastLive.k(loadToast);
    }

    public final C_2 getLoadingLive(){
        return _loadingLive;
    }
    public final C_2 getToastLive(){
        return _toastLive;
    }
    public final void isLoading(boolean loading){
        _loadingLive.k(loading);
    }
}
