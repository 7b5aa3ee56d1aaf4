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

/**
 * Kotlin function reference to the binding's static inflate. The name and signature strings are
 * metadata for reflection and equality, not for the call.
 */
public final class LoginBindingFactory extends FunctionReferenceImpl implements Function1 {
    /**
     * A single shared, unbound instance that stores no receiver.
     */
    public static final LoginBindingFactory FACTORY = new LoginBindingFactory(1, ActLoinBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/tellevan/terminal/databinding/ActLoinBinding;", 0);

    public LoginBindingFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj) {
        LayoutInflater p0 = (LayoutInflater) obj;
        Intrinsics.checkNotNullParameter(p0, "p0");
        // Inflated without a parent, so the caller must set the root as content.
        View inflate = p0.inflate(R.layout.act_loin, null, false);
        // i always holds the id currently being looked up. When a lookup returns null, the
        // exception names that view.
        int i = R.id.btn_login;
        AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(inflate, R.id.btn_login);
        if (appCompatButton != null) {
            i = R.id.btn_scan;
            AppCompatButton appCompatButton2 = (AppCompatButton) ViewBindings.findChildViewById(inflate, R.id.btn_scan);
            if (appCompatButton2 != null) {
                i = R.id.cb_show_pwd;
                CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(inflate, R.id.cb_show_pwd);
                if (checkBox != null) {
                    i = R.id.et_ip;
                    EditText editText = (EditText) ViewBindings.findChildViewById(inflate, R.id.et_ip);
                    if (editText != null) {
                        i = R.id.et_phone;
                        TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(inflate, R.id.et_phone);
                        if (textInputEditText != null) {
                            i = R.id.et_port;
                            TextInputEditText textInputEditText2 = (TextInputEditText) ViewBindings.findChildViewById(inflate, R.id.et_port);
                            if (textInputEditText2 != null) {
                                i = R.id.et_pwd;
                                EditText editText2 = (EditText) ViewBindings.findChildViewById(inflate, R.id.et_pwd);
                                if (editText2 != null) {
                                    i = R.id.iv_agree;
                                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_agree);
                                    if (imageView != null) {
                                        i = R.id.iv_help;
                                        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_help);
                                        if (imageView2 != null) {
                                            i = R.id.ll_agree;
                                            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.ll_agree);
                                            if (linearLayout != null) {
                                                i = R.id.tv_agreement;
                                                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_agreement);
                                                if (textView != null) {
                                                    // Every required child was found. The constructor
                                                    // argument order must match the binding's fields,
                                                    // with the root first.
                                                    return new ActLoinBinding((NestedScrollView) inflate, appCompatButton, appCompatButton2, checkBox, editText, textInputEditText, textInputEditText2, editText2, imageView, imageView2, linearLayout, textView);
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
        // Reached only when a child is missing. getResourceName turns its id into a readable name
        // for the error.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
