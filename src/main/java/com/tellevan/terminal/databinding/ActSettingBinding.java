/*
 * Holds the setting screen's voice switch and three text rows under a LinearLayout root, passed in
 * through the constructor with no lookup here. voiceSwitch is an ImageView, not a Switch. It keeps
 * no checked state of its own, so on and off must be tracked and shown by code.
 */
package com.tellevan.terminal.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/** Binding of layout act_setting (SettingAct; built by app.home.ui.SettingActBindingInflater). */
public final class ActSettingBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView voiceSwitch;
    public final TextView dataUploadText;
    public final TextView switchAccountText;
    public final TextView exitText;

    public ActSettingBinding(LinearLayout root, ImageView voiceSwitch, TextView dataUploadText, TextView switchAccountText, TextView exitText) {
        this.root = root;
        this.voiceSwitch = voiceSwitch;
        this.dataUploadText = dataUploadText;
        this.switchAccountText = switchAccountText;
        this.exitText = exitText;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
