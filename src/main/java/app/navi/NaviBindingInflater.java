package app.navi;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.viewpager2.widget.ViewPager2;

import com.tellevan.terminal.databinding.FragmentNaviBinding;
import app.functional.ViewCreator;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.FunctionReferenceImpl;
import androidx.viewbinding.ViewBindings;

/**
 * Inflates the fragment layout and checks that every required child exists before building the
 * binding.
 */
public final class NaviBindingInflater extends FunctionReferenceImpl implements ViewCreator {
    public static final NaviBindingInflater INSTANCE = new NaviBindingInflater(3, FragmentNaviBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/tellevan/terminal/databinding/FragmentNaviBinding;", 0);

    @Override
    public final Object createView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // This is always false, so the returned view is left for the caller to attach.
        boolean attachToParent = false;
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        View inflate = layoutInflater.inflate(2131492947, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // id follows each lookup, so the thrown message names the first missing child.
        int id = 2131296700;
        // The three radio buttons are required, but only the group and the pager go into the
        // binding.
        if (((RadioButton) ViewBindings.findChildViewById(inflate, 2131296700)) != null) {
            id = 2131296705;
            if (((RadioButton) ViewBindings.findChildViewById(inflate, 2131296705)) != null) {
                id = 2131296706;
                if (((RadioButton) ViewBindings.findChildViewById(inflate, 2131296706)) != null) {
                    id = 2131296715;
                    RadioGroup radioGroup = (RadioGroup) ViewBindings.findChildViewById(inflate, 2131296715);
                    if (radioGroup != null) {
                        id = 2131296908;
                        ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(inflate, 2131296908);
                        if (viewPager2 != null) {
                            // The root must be a LinearLayout, or the cast throws.
                            return new FragmentNaviBinding((LinearLayout) inflate, radioGroup, viewPager2);
                        }
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public NaviBindingInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
