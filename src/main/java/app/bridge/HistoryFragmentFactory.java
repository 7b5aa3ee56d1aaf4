/*
 * Builds the view for the history screen: inflates fragment_history without attaching it, then
 * looks up three radio buttons, their radio group and a ViewPager2, and wraps them in a
 * FragmentHistoryBinding. The lookups run in a fixed order, and each runs only if the one before
 * it found its view. If any view is absent, the method throws a NullPointerException that names
 * the first missing view's resource. HomeFragment passes FACTORY to its base class, which calls
 * createView.
 */
package app.bridge;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.viewpager2.widget.ViewPager2;

import com.tellevan.terminal.R;
import com.tellevan.terminal.databinding.FragmentHistoryBinding;
import app.functional.ViewCreator;
import androidx.viewbinding.ViewBindings;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/**
 * Inflates and binds the history fragment layout.
 */
public final class HistoryFragmentFactory extends FunctionReferenceImpl implements ViewCreator {
    /**
     * Shared instance, built with arity 3 and the descriptor of
     * FragmentHistoryBinding.inflate(LayoutInflater, ViewGroup, boolean), which it describes as a
     * function reference.
     */
    public static final HistoryFragmentFactory FACTORY = new HistoryFragmentFactory(3, FragmentHistoryBinding.class, "inflate",
            "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/tellevan/terminal/databinding/FragmentHistoryBinding;",
            0);

    public HistoryFragmentFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object createView(LayoutInflater inflater, ViewGroup parent) {
        boolean attachToParent = false;
        // A null inflater throws here, and the exception uses the parameter name p0.
        Intrinsics.checkNotNullParameter(inflater, "p0");
        // The parent only supplies layout parameters; the false argument keeps the inflated view
        // out of it.
        View view = inflater.inflate(R.layout.fragment_history, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // id tracks the ID being looked up, so the exception names the first view that is absent.
        int id = R.id.rb_track;
        // Example: if rb_track and rb_photo are found but rb_video is not, id holds rb_video when
        // the throw below runs.
        RadioButton radioFirst = (RadioButton) ViewBindings.findChildViewById(view, R.id.rb_track);
        if (radioFirst != null) {
            id = R.id.rb_photo;
            RadioButton radioSecond = (RadioButton) ViewBindings.findChildViewById(view, R.id.rb_photo);
            if (radioSecond != null) {
                id = R.id.rb_video;
                RadioButton radioThird = (RadioButton) ViewBindings.findChildViewById(view, R.id.rb_video);
                if (radioThird != null) {
                    id = R.id.rg_tabs;
                    RadioGroup radioGroup = (RadioGroup) ViewBindings.findChildViewById(view, R.id.rg_tabs);
                    if (radioGroup != null) {
                        id = R.id.vp_history;
                        ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(view, R.id.vp_history);
                        if (viewPager != null) {
                            // The layout's root must be a LinearLayout, or this cast throws
                            // ClassCastException.
                            return new FragmentHistoryBinding((LinearLayout) view, radioFirst, radioSecond, radioThird, radioGroup, viewPager);
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its full resource name, so the message shows a
        // readable view name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
