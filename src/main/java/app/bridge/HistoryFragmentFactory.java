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
     * The shared instance passed to HomeFragment's base constructor.
     */
    public static final HistoryFragmentFactory FACTORY = new HistoryFragmentFactory(3, FragmentHistoryBinding.class, "inflate",
            "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/tellevan/terminal/databinding/FragmentHistoryBinding;",
            0);

    public HistoryFragmentFactory(int n, Class clazz, String str, String str2, int i) {
        super(n, clazz, str, str2, i);
    }

    @Override
    public final Object createView(LayoutInflater inflater, ViewGroup parent) {
        boolean attach = Boolean.FALSE;
        Intrinsics.checkNotNullParameter(inflater, "p0");
        View view = inflater.inflate(R.layout.fragment_history, parent, false);
        if (attach) {
            parent.addView(view);
        }
        // i tracks the ID being looked up, so the exception names the first view that is absent.
        int i = R.id.rb_track;
        RadioButton radioButton = (RadioButton) ViewBindings.findChildViewById(view, R.id.rb_track);
        if (radioButton != null) {
            i = R.id.rb_photo;
            RadioButton radioButton2 = (RadioButton) ViewBindings.findChildViewById(view, R.id.rb_photo);
            if (radioButton2 != null) {
                i = R.id.rb_video;
                RadioButton radioButton3 = (RadioButton) ViewBindings.findChildViewById(view, R.id.rb_video);
                if (radioButton3 != null) {
                    i = R.id.rg_tabs;
                    RadioGroup radioGroup = (RadioGroup) ViewBindings.findChildViewById(view, R.id.rg_tabs);
                    if (radioGroup != null) {
                        i = R.id.vp_history;
                        ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(view, R.id.vp_history);
                        if (viewPager2 != null) {
                            // All five child views must exist and the root must be a LinearLayout,
                            // or the cast throws ClassCastException.
                            return new FragmentHistoryBinding((LinearLayout) view, radioButton, radioButton2, radioButton3, radioGroup, viewPager2);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns that ID into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
