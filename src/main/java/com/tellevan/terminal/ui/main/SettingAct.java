/*
 * Shows the settings screen. It sets the toolbar title, a voice switch whose selected state
 * mirrors AppConfig.voiceEnabled, and an upload row that shows AppConfig.locationInterval as a
 * formatted duration. The switch click goes to an ActionClickListener. The upload, switch-account
 * and exit rows get SettingActClickHandler instances indexed 0 to 2 through
 * Analytics.setClickListener. onDestroy closes a dialog that is still showing.
 */
package com.tellevan.terminal.ui.main;

import app.ui.click.ActionClickListener;

import app.home.ui.SettingActClickHandler;
import app.home.ui.SettingActBindingInflater;

import app.monitor.AppConfig;
import app.monitor.TimeFormats;

import app.ui.dialog.IntervalDialog;

import com.tellevan.terminal.R;
import com.tellevan.terminal.base.BaseBarAct;
import com.tellevan.terminal.widget.ToolBar;

import com.tellevan.terminal.databinding.ActSettingBinding;

import app.ui.Analytics;

public final class SettingAct extends BaseBarAct<ActSettingBinding> {

    public SettingAct() {
        super(SettingActBindingInflater.INSTANCE);
    }


    @Override
    public final void initToolbar(ToolBar toolbar) {

        super.initToolbar(toolbar);
        toolbar.setTitle(R.string.setting);
    }

    @Override
    public final void initView() {
        super.initView();
        // Both values are read once here, so the screen shows them as they were when the view was
        // set up.
        getBinding().voiceSwitch.setSelected(AppConfig.voiceEnabled);
        getBinding().dataUploadText.setText(getString(R.string.data_upload_see,
                TimeFormats.formatDurationChinese(AppConfig.locationInterval)));

    }

    @Override
    public final void initEvent() {
        getBinding().voiceSwitch.setOnClickListener(new ActionClickListener(this, 3));

        Analytics.setClickListener(getBinding().dataUploadText, new SettingActClickHandler(this, 0));
        Analytics.setClickListener(getBinding().switchAccountText, new SettingActClickHandler(this, 1));
        Analytics.setClickListener(getBinding().exitText, new SettingActClickHandler(this, 2));

    }

    @Override
    public final void initData() {

    }

    /**
     * onDestroy dismisses it if it is still showing and then clears the reference.
     */
    public IntervalDialog dialog;

    @Override
    public final void onDestroy() {
        super.onDestroy();

        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
