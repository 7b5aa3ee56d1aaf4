/*
 * Screen built from ActivityLogoutBinding on the shared toolbar base; it only sets a fixed toolbar
 * title, and initData and initEvent are left empty.
 */
package com.tellevan.terminal.ui;

import app.ui.click.LogoutBindingFactory;

import com.tellevan.terminal.base.BaseBarAct;
import com.tellevan.terminal.widget.ToolBar;

import com.tellevan.terminal.databinding.ActivityLogoutBinding;

public final class LogoutActivity extends BaseBarAct<ActivityLogoutBinding> {
    public LogoutActivity() {
        super(LogoutBindingFactory.instance);
    }

    @Override
    public final void initToolbar(ToolBar toolBar) {
        super.initToolbar(toolBar);
        toolBar.setTitle("注销账号");
    }

    @Override
    public final void initData() {
    }

    @Override
    public final void initEvent() {
    }
}
