/*
 * Groups the login form's widgets: the server address and port fields, the account and password
 * fields, a show-password checkbox, the agreement row, and the login, scan and help controls. The
 * class does no inflation or lookup itself. Its constructor takes every view already found, and
 * getRoot returns the scroll view that wraps the form.
 */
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
    public final AppCompatButton btnLogin;
    /** Fills the server from a QR code. */
    public final AppCompatButton btnScan;
    public final CheckBox cbShowPwd;
    /**
     * The address and password fields are plain EditText, while the port and account fields are
     * TextInputEditText. TextInputEditText extends EditText, so code can read all four through
     * getText the same way.
     */
    public final EditText etIp;
    public final TextInputEditText etAccount;
    public final TextInputEditText etPort;
    public final EditText etPwd;
    /** The agreement tick: selected once agreed. */
    public final ImageView ivAgree;
    /** Opens the guide popup. */
    public final ImageView ivHelp;
    public final LinearLayout llAgree;
    public final TextView tvAgreement;

    public ActLoinBinding(NestedScrollView rootView, AppCompatButton btnLogin, AppCompatButton btnScan, CheckBox cbShowPwd, EditText etIp, TextInputEditText etAccount, TextInputEditText etPort, EditText etPwd, ImageView ivAgree, ImageView ivHelp, LinearLayout llAgree, TextView tvAgreement) {
        this.rootView = rootView;
        this.btnLogin = btnLogin;
        this.btnScan = btnScan;
        this.cbShowPwd = cbShowPwd;
        this.etIp = etIp;
        this.etAccount = etAccount;
        this.etPort = etPort;
        this.etPwd = etPwd;
        this.ivAgree = ivAgree;
        this.ivHelp = ivHelp;
        this.llAgree = llAgree;
        this.tvAgreement = tvAgreement;
    }

    /**
     * Narrows the return type to NestedScrollView, so callers can scroll the form without a cast.
     */
    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }
}
