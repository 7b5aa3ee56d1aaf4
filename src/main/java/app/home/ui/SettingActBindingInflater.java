package app.home.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.functional.Transformer;
import databinding.ActSettingBinding;
import runtime.Checks;
import runtime.FunctionReferenceBase;
import viewutil.ViewLookup;

public final class SettingActBindingInflater extends FunctionReferenceBase implements Transformer {
    public static final SettingActBindingInflater INSTANCE = new SettingActBindingInflater(1, ActSettingBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/tellevan/terminal/databinding/ActSettingBinding;", 0);

    // Inflates the layout and binds its required child views; a missing view is reported by its resource name.
    @Override
    public final Object apply(Object obj) {
        LayoutInflater p0 = (LayoutInflater) obj;
        Checks.checkParameter(p0, "p0");
        View inflate = p0.inflate(2131492905, null, false);
        int i = 2131296524;
        ImageView imageView = (ImageView) ViewLookup.findChildView(2131296524, inflate);
        if (imageView != null) {
            i = 2131296837;
            TextView textView = (TextView) ViewLookup.findChildView(2131296837, inflate);
            if (textView != null) {
                i = 2131296841;
                TextView textView2 = (TextView) ViewLookup.findChildView(2131296841, inflate);
                if (textView2 != null) {
                    i = 2131296881;
                    TextView textView3 = (TextView) ViewLookup.findChildView(2131296881, inflate);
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
