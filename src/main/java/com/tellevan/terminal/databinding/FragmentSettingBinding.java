/*
 * Holds seven TextView rows of the settings page under a LinearLayout root and returns that root
 * from getRoot. It does no inflation or lookup itself.
 */
package com.tellevan.terminal.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/** Binding of layout fragment_setting (SettingFragment; built by app.home.ui.SettingFragmentBindingInflater). */
public final class FragmentSettingBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView tvSessionKey;
    public final TextView tvLogout;
    public final TextView tvLocationService;
    public final TextView tvInterval;
    public final TextView tvSwitchAccount;
    public final TextView tvExit;
    public final TextView tvUserAgreement;

    /**
     * Every parameter after root is a TextView, so the compiler cannot catch a swap. The order
     * must follow the field order: session key, logout, location service, interval, switch
     * account, exit, user agreement.
     */
    public FragmentSettingBinding(LinearLayout root, TextView tvSessionKey, TextView tvLogout, TextView tvLocationService,
                                  TextView tvInterval, TextView tvSwitchAccount, TextView tvExit, TextView tvUserAgreement) {
        this.root = root;
        this.tvSessionKey = tvSessionKey;
        this.tvLogout = tvLogout;
        this.tvLocationService = tvLocationService;
        this.tvInterval = tvInterval;
        this.tvSwitchAccount = tvSwitchAccount;
        this.tvExit = tvExit;
        this.tvUserAgreement = tvUserAgreement;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
