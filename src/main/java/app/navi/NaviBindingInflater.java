/*
 * Inflates fragment_navi into a FragmentNaviBinding and serves as the two-argument view factory a
 * fragment uses. Five children are checked in order: three radio buttons, the radio group and the
 * ViewPager2. Only the group and the pager are kept in the binding, together with the root
 * LinearLayout. `id` trails each lookup so that a missing view is reported by its resource name in
 * a NullPointerException. INSTANCE declares arity 3 to match the inflate signature with a parent
 * and an attach flag, while createView takes only two arguments.
 */
package app.navi;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.viewpager2.widget.ViewPager2;

import com.tellevan.terminal.R;
import com.tellevan.terminal.databinding.FragmentNaviBinding;
import app.functional.ViewCreator;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.FunctionReferenceImpl;
import androidx.viewbinding.ViewBindings;

public final class NaviBindingInflater extends FunctionReferenceImpl implements ViewCreator {
    public static final NaviBindingInflater INSTANCE = new NaviBindingInflater(3, FragmentNaviBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/tellevan/terminal/databinding/FragmentNaviBinding;", 0);

    @Override
    public final Object createView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Always false, so the addView branch below never runs.
        boolean attachToParent = false;
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        // The container lends layout parameters during inflation without adopting the view;
        // viewGroup may be null here.
        View view = layoutInflater.inflate(R.layout.fragment_navi, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        int id = R.id.rb_navi_nearby;
        if (((RadioButton) ViewBindings.findChildViewById(view, R.id.rb_navi_nearby)) != null) {
            id = R.id.rb_navi_points;
            if (((RadioButton) ViewBindings.findChildViewById(view, R.id.rb_navi_points)) != null) {
                id = R.id.rb_navi_more;
                if (((RadioButton) ViewBindings.findChildViewById(view, R.id.rb_navi_more)) != null) {
                    id = R.id.rg_navi;
                    RadioGroup tabGroup = (RadioGroup) ViewBindings.findChildViewById(view, R.id.rg_navi);
                    if (tabGroup != null) {
                        id = R.id.vp_navi;
                        ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(view, R.id.vp_navi);
                        if (viewPager != null) {
                            return new FragmentNaviBinding((LinearLayout) view, tabGroup, viewPager);
                        }
                    }
                }
            }
        }
        // Same trail as above: e.g. if the radio group is absent, id is R.id.rg_navi and the pager
        // is never looked up.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public NaviBindingInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
