/*
 * Holds LiveData for toasts and for a loading flag, in the shape taken by the toastHandle and
 * loadingHandle methods of BaseActivity and BaseFragment. Values go out through postValue, so the
 * setters may be called from any thread.
 */
package com.tellevan.terminal.base;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class BaseViewModel extends ViewModel {

    private final MutableLiveData<EToast> _toastLive;
    /**
     * One EToast is mutated and posted for every toast, so observers get the same object with its
     * latest fields.
     */
    private final EToast loadToast;
    private final MutableLiveData<Boolean> _loadingLive;

    public BaseViewModel() {
        super();
        _toastLive = new MutableLiveData<>();
        loadToast = new EToast();
        _loadingLive = new MutableLiveData<>();
    }

    public final void toast(String value){
        loadToast.setToastId(0);
        loadToast.setToast(value);
        _toastLive.postValue(loadToast);
    }

    public final void toast(int res){
        loadToast.setToastId(res);
        _toastLive.postValue(loadToast);
    }

    public final LiveData<Boolean> getLoadingLive(){
        return _loadingLive;
    }
    public final LiveData<EToast> getToastLive(){
        return _toastLive;
    }
    public final void isLoading(boolean loading){
        _loadingLive.postValue(loading);
    }
}
