/*
 * Builds the login screen's view binding from a LayoutInflater and can be passed as a Kotlin
 * function reference wherever a LayoutInflater-to-ActLoinBinding function is needed. invoke
 * inflates the layout without a parent and then looks up eleven child views by id, with one nested
 * check per view. The binding is built only when every view is found. If a lookup fails, that
 * view's id is turned into its resource name and thrown inside a NullPointerException.
 */
package app.login;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.textfield.TextInputEditText;

import androidx.viewbinding.ViewBindings;
import com.tellevan.terminal.R;
import com.tellevan.terminal.databinding.ActLoinBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class LoginBindingFactory extends FunctionReferenceImpl implements Function1 {
    /**
     * FACTORY is the shared instance. The owner, name and signature strings are reference metadata
     * for Kotlin and do not change what invoke does, because invoke performs its own inflation.
     */
    public static final LoginBindingFactory FACTORY = new LoginBindingFactory(1, ActLoinBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/tellevan/terminal/databinding/ActLoinBinding;", 0);

    public LoginBindingFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj) {
        LayoutInflater p0 = (LayoutInflater) obj;
        Intrinsics.checkNotNullParameter(p0, "p0");
        // Inflated without a parent; the root must be a NestedScrollView for the cast when the
        // binding is built.
        View inflate = p0.inflate(R.layout.act_loin, null, false);
        // i tracks the id being looked up and moves forward after each successful lookup, so the
        // error path reports the first view that is missing.
        int i = R.id.btn_login;
        // Each cast assumes the widget type in the layout; a view of a different type under the id
        // throws ClassCastException rather than the missing-view error.
        AppCompatButton btnLogin = (AppCompatButton) ViewBindings.findChildViewById(inflate, R.id.btn_login);
        if (btnLogin != null) {
            i = R.id.btn_scan;
            AppCompatButton btnScan = (AppCompatButton) ViewBindings.findChildViewById(inflate, R.id.btn_scan);
            if (btnScan != null) {
                i = R.id.cb_show_pwd;
                CheckBox cbShowPwd = (CheckBox) ViewBindings.findChildViewById(inflate, R.id.cb_show_pwd);
                if (cbShowPwd != null) {
                    i = R.id.et_ip;
                    EditText etIp = (EditText) ViewBindings.findChildViewById(inflate, R.id.et_ip);
                    if (etIp != null) {
                        i = R.id.et_phone;
                        TextInputEditText etPhone = (TextInputEditText) ViewBindings.findChildViewById(inflate, R.id.et_phone);
                        if (etPhone != null) {
                            i = R.id.et_port;
                            TextInputEditText etPort = (TextInputEditText) ViewBindings.findChildViewById(inflate, R.id.et_port);
                            if (etPort != null) {
                                i = R.id.et_pwd;
                                EditText etPwd = (EditText) ViewBindings.findChildViewById(inflate, R.id.et_pwd);
                                if (etPwd != null) {
                                    i = R.id.iv_agree;
                                    ImageView ivAgree = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_agree);
                                    if (ivAgree != null) {
                                        i = R.id.iv_help;
                                        ImageView ivHelp = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_help);
                                        if (ivHelp != null) {
                                            i = R.id.ll_agree;
                                            LinearLayout llAgree = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.ll_agree);
                                            if (llAgree != null) {
                                                i = R.id.tv_agreement;
                                                TextView tvAgreement = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_agreement);
                                                if (tvAgreement != null) {
                                                    // The root comes first, followed by the eleven
                                                    // children in lookup order; the order must match the
                                                    // ActLoinBinding constructor.
                                                    return new ActLoinBinding((NestedScrollView) inflate, btnLogin, btnScan, cbShowPwd, etIp, etPhone, etPort, etPwd, ivAgree, ivHelp, llAgree, tvAgreement);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup. For example, if et_port is absent, i is R.id.et_port
        // and the message names that resource.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
