/*
 * Base for screens built from a view binding. onCreate inflates the binding with the function
 * passed to the constructor, sets its root as the content, pads for the status bar and adds the
 * activity to ActivityStack. It then runs the subclass hooks initView, initEvent and initData in
 * that order, and last prepares a SoundPool with one sound. loadingHandle and toastHandle take a
 * loading flag or an EToast and show a lazily created ToastDialog or a toast. onDestroy dismisses
 * the dialogs, releases the sound pool and removes the activity from ActivityStack.
 */
package com.tellevan.terminal.base;

import androidx.viewbinding.ViewBinding;

import app.camera3.InsetsUtils;

import app.concurrent.UiHelper;

import app.monitor.ActivityStack;

import app.monitor.AppConfig;

import app.ui.dialog.ImageTextDialog;

import app.ui.dialog.ToastDialog;

import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.WindowInsetsCompat;

import com.tellevan.terminal.R;

import kotlin.jvm.functions.Function1;

public abstract class BaseActivity<VB extends ViewBinding> extends AppCompatActivity {

    protected VB binding;

    /**
     * Maps a LayoutInflater to the binding; it is called with only the inflater, so a binding
     * class's static inflate(LayoutInflater) fits.
     */
    private final Function1<? super LayoutInflater, ? extends VB> inflater;

    private SoundPool sp;
    /**
     * Sound id returned by SoundPool.load; stays -1 until initPlayer has run.
     */
    private int loadId;

    private ToastDialog alertDialog;

    private ImageTextDialog msgDialog;

    private boolean isPause;

    public BaseActivity(Function1<? super LayoutInflater, ? extends VB> inflater) {
        super();
        this.inflater = inflater;
        loadId = -1;
    }

    /**
     * 初始化布局
     */
    public abstract void initView();

    /**
     * 初始化监听
     */
    public abstract void initEvent();

    /**
     * 初始化数据
     */
    public abstract void initData();

    public final VB getBinding() {
        return binding;
    }


    public final void setBinding(VB binding) {
        this.binding = binding;
    }

    public final Function1<? super LayoutInflater, ? extends VB> getInflater() {
        return inflater;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView and the hooks, since getBinding() is null until this
        // assignment.
        binding = inflater.invoke(getLayoutInflater());
        setContentView(getBinding().getRoot());

        InsetsUtils.applyInsets(this, WindowInsetsCompat.Type.statusBars(), null, 30);
        // Added before the hooks run and removed in onDestroy, so the activity is listed for its
        // whole created lifetime.
        ActivityStack.activities.add(this);
        initView();
        initEvent();
        initData();
        initPlayer();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        destroyDialog();
        destroyMsgDialog();
        ActivityStack.activities.remove(this);
    }

    private void destroyDialog() {
        dismissDialog();
        alertDialog = null;
    }

    private void destroyMsgDialog(){
        dismissMsgDialog();
        msgDialog = null;
        // The sound pool is released together with the message dialog, so it lives from onCreate
        // to onDestroy.
        if (sp != null) {
            sp.release();
        }
        sp = null;
    }

    private void dismissDialog(){
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
    }


    private void dismissMsgDialog(){
        if (msgDialog != null && msgDialog.isShowing()) {
            msgDialog.dismiss();
        }
    }



    private void initPlayer() {
        if (sp == null) {
            SoundPool.Builder builder = new SoundPool.Builder();
            builder.setMaxStreams(10);

            AudioAttributes.Builder audioAttributesBuilder = new AudioAttributes.Builder();
            audioAttributesBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
            builder.setAudioAttributes(audioAttributesBuilder.build());

            sp = builder.build();
            // Priority 1; the returned id is what player() passes to play.
            loadId = sp.load(this, R.raw.fail_sound, 1);
        }
    }

    private void player() {
        if (sp != null) {
            // Left and right volume 1, priority 1, loop 0 (play once), rate 1 (normal speed).
            sp.play(loadId, 1, 1, 1, 0, 1);
        }
    }

    private void showDialog(){
        if(alertDialog == null){
            alertDialog = new ToastDialog(this);
        }
        if (alertDialog != null && !alertDialog.isShowing()) {
            alertDialog.show();
        }
    }

    /**
     * Creates the dialog on first use and shows it if hidden, then sets the text, so a second
     * message while it is open only replaces the text; the fail sound plays when
     * AppConfig.voiceEnabled is set.
     */
    private void showMsgDialog(String toast){
        if(msgDialog == null){
            msgDialog = new ImageTextDialog(this);
        }
        if (msgDialog != null && !msgDialog.isShowing()) {
            msgDialog.show();
        }
        msgDialog.binding.textView.setText(toast);
        if (AppConfig.voiceEnabled) player();
    }

    @Override
    public void onPause() {
        super.onPause();
        isPause = true;
        // The message dialog is only hidden on pause and kept for reuse; onDestroy is what drops
        // it.
        dismissMsgDialog();
    }

    @Override
    public void onResume() {
        super.onResume();
        isPause = false;
    }

    public final void loadingHandle(boolean loading) {
        if (loading) {
            showDialog();
        }else{
            dismissDialog();
        }
    }

    public final void toastHandle(EToast toast){
        // An id of 0 marks a plain-text toast, as BaseViewModel.toast(String) sets it; any other
        // value is shown as a string resource.
        if (toast.getToastId() == 0) {
            UiHelper.showToastText(this, toast.getToast());
        }else{
            UiHelper.showToastRes(this, toast.getToastId());
        }
    }
}
