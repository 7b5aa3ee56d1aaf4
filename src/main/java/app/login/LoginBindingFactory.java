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
        View inflate = p0.inflate(2131492895, null, false);
        // i always holds the id currently being looked up. When a lookup returns null, the
        // exception names that view.
        int i = 2131296351;
        AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(inflate, 2131296351);
        if (appCompatButton != null) {
            i = 2131296357;
            AppCompatButton appCompatButton2 = (AppCompatButton) ViewBindings.findChildViewById(inflate, 2131296357);
            if (appCompatButton2 != null) {
                i = 2131296368;
                CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(inflate, 2131296368);
                if (checkBox != null) {
                    i = 2131296434;
                    EditText editText = (EditText) ViewBindings.findChildViewById(inflate, 2131296434);
                    if (editText != null) {
                        i = 2131296435;
                        TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(inflate, 2131296435);
                        if (textInputEditText != null) {
                            i = 2131296436;
                            TextInputEditText textInputEditText2 = (TextInputEditText) ViewBindings.findChildViewById(inflate, 2131296436);
                            if (textInputEditText2 != null) {
                                i = 2131296437;
                                EditText editText2 = (EditText) ViewBindings.findChildViewById(inflate, 2131296437);
                                if (editText2 != null) {
                                    i = 2131296516;
                                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, 2131296516);
                                    if (imageView != null) {
                                        i = 2131296517;
                                        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, 2131296517);
                                        if (imageView2 != null) {
                                            i = 2131296546;
                                            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, 2131296546);
                                            if (linearLayout != null) {
                                                i = 2131296883;
                                                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, 2131296883);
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
