package app.home.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.functional.Transformer;
import com.tellevan.terminal.R;
import com.tellevan.terminal.databinding.ActSettingBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.FunctionReferenceImpl;
import androidx.viewbinding.ViewBindings;

public final class SettingActBindingInflater extends FunctionReferenceImpl implements Transformer {
    public static final SettingActBindingInflater INSTANCE = new SettingActBindingInflater(1, ActSettingBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/tellevan/terminal/databinding/ActSettingBinding;", 0);

    // Inflates the layout and binds its required child views; a missing view is reported by its resource name.
    @Override
    public final Object apply(Object obj) {
        LayoutInflater p0 = (LayoutInflater) obj;
        Intrinsics.checkNotNullParameter(p0, "p0");
        View inflate = p0.inflate(R.layout.act_setting, null, false);
        int i = R.id.iv_voice_switch;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_voice_switch);
        if (imageView != null) {
            i = R.id.tv_interval;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_interval);
            if (textView != null) {
                i = R.id.tv_switch_account;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_switch_account);
                if (textView2 != null) {
                    i = R.id.tv_exit;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_exit);
                    if (textView3 != null) {
                        return new ActSettingBinding((LinearLayout) inflate, imageView, textView, textView2, textView3);
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public SettingActBindingInflater(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }
}
