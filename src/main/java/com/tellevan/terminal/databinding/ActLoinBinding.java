package com.tellevan.terminal.databinding;

import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;

/** Views of act_loin (the login form); app.login.LoginBindingFactory inflates it. */
public final class ActLoinBinding implements ViewBinding {
    public final NestedScrollView rootView;
    /** Fills the server from a QR code. */
    public final AppCompatButton btnFill;
    public final AppCompatButton btnLogin;
    public final CheckBox cbShowPwd;
    public final EditText etIp;
    public final TextInputEditText etAccount;
    public final TextInputEditText etPort;
    public final EditText etPwd;
    /** The agreement tick: selected once agreed. */
    public final ImageView ivAgree;
    /** Opens the guide popup. */
    public final ImageView ivGuide;
    public final LinearLayout llAgree;
    public final TextView tvAgreement;

    public ActLoinBinding(NestedScrollView rootView, AppCompatButton btnFill, AppCompatButton btnLogin, CheckBox cbShowPwd, EditText etIp, TextInputEditText etAccount, TextInputEditText etPort, EditText etPwd, ImageView ivAgree, ImageView ivGuide, LinearLayout llAgree, TextView tvAgreement) {
        this.rootView = rootView;
        this.btnFill = btnFill;
        this.btnLogin = btnLogin;
        this.cbShowPwd = cbShowPwd;
        this.etIp = etIp;
        this.etAccount = etAccount;
        this.etPort = etPort;
        this.etPwd = etPwd;
        this.ivAgree = ivAgree;
        this.ivGuide = ivGuide;
        this.llAgree = llAgree;
        this.tvAgreement = tvAgreement;
    }

    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }
}
