package app.bridge;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBindings;
import com.tellevan.terminal.R;
import com.tellevan.terminal.databinding.FragmentLocationBinding;
import app.functional.ViewCreator;
import kotlin.jvm.internal.FunctionReferenceImpl;

/* 加载 fragment_location 的 ViewBinding。 */
public final class LocationBindingInflater extends FunctionReferenceImpl implements ViewCreator {
    public static final LocationBindingInflater INSTANCE;

    static {
        INSTANCE = new LocationBindingInflater(3, FragmentLocationBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/tellevan/terminal/databinding/FragmentLocationBinding;", 0);
    }

    @Override
    public final Object createView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Always false, so the view is returned unattached.
        boolean attachToParent = false;
        View view = layoutInflater.inflate(R.layout.fragment_location, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        // id holds the ID being looked up, so the exception names the first missing child.
        int id = R.id.rb_loc_list;
        // Both radio buttons must exist, but only the group and the pager are kept in the binding.
        if ((RadioButton) ViewBindings.findChildViewById(view, R.id.rb_loc_list) != null) {
            id = R.id.rb_loc_playback;
            if ((RadioButton) ViewBindings.findChildViewById(view, R.id.rb_loc_playback) != null) {
                id = R.id.rg_tabs;
                RadioGroup tabGroup = (RadioGroup) ViewBindings.findChildViewById(view, R.id.rg_tabs);
                if (tabGroup != null) {
                    id = R.id.vp_location;
                    ViewPager2 pager = (ViewPager2) ViewBindings.findChildViewById(view, R.id.vp_location);
                    if (pager != null) {
                        // The layout's root must be a LinearLayout.
                        return new FragmentLocationBinding((LinearLayout) view, tabGroup, pager);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        // A missing child aborts with NullPointerException rather than returning a partial
        // binding.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public LocationBindingInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
