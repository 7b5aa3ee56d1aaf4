package app.home.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.functional.ViewCreator;
import com.tellevan.terminal.R;
import com.tellevan.terminal.databinding.FragmentSettingBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.FunctionReferenceImpl;
import androidx.viewbinding.ViewBindings;

public final class SettingFragmentBindingInflater extends FunctionReferenceImpl implements ViewCreator {
    public static final SettingFragmentBindingInflater INSTANCE = new SettingFragmentBindingInflater(3, FragmentSettingBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/tellevan/terminal/databinding/FragmentSettingBinding;", 0);

    // Inflates the layout and binds its required child views; a missing view is reported by its resource name.
    @Override
    public final Object createView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        boolean attachToParent = Boolean.FALSE;
        LayoutInflater p0 = layoutInflater;
        Intrinsics.checkNotNullParameter(p0, "p0");
        View inflate = p0.inflate(R.layout.fragment_setting, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        int i = R.id.tv_session_key;
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_session_key);
        if (textView != null) {
            i = R.id.tv_logout;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_logout);
            if (textView2 != null) {
                i = R.id.tv_location_privacy;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_location_privacy);
                if (textView3 != null) {
                    i = R.id.tv_interval;
                    TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_interval);
                    if (textView4 != null) {
                        i = R.id.tv_switch_account;
                        TextView textView5 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_switch_account);
                        if (textView5 != null) {
                            i = R.id.tv_exit;
                            TextView textView6 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_exit);
                            if (textView6 != null) {
                                i = R.id.tv_user_agreement;
                                TextView textView7 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_user_agreement);
                                if (textView7 != null) {
                                    return new FragmentSettingBinding((LinearLayout) inflate, textView, textView2, textView3, textView4, textView5, textView6, textView7);
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public SettingFragmentBindingInflater(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }
}
