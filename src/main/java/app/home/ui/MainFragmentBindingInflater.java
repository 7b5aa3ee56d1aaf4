package app.home.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.tellevan.terminal.FocusTextView;

import app.functional.ViewCreator;
import databinding.FragmentMianBinding;
import runtime.Checks;
import runtime.FunctionReferenceBase;
import viewutil.ViewLookup;

public final class MainFragmentBindingInflater extends FunctionReferenceBase implements ViewCreator {
    public static final MainFragmentBindingInflater INSTANCE = new MainFragmentBindingInflater(3, FragmentMianBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/tellevan/terminal/databinding/FragmentMianBinding;", 0);

    // Inflates the layout and binds its required child views; a missing view is reported by its resource name.
    @Override
    public final Object createView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        boolean attachToParent = Boolean.FALSE;
        LayoutInflater p0 = layoutInflater;
        Checks.checkParameter(p0, "p0");
        View inflate = p0.inflate(2131492945, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        int i = 2131296521;
        if (((ImageView) ViewLookup.findChildView(2131296521, inflate)) != null) {
            i = 2131296522;
            ImageView imageView = (ImageView) ViewLookup.findChildView(2131296522, inflate);
            if (imageView != null) {
                i = 2131296523;
                if (((ImageView) ViewLookup.findChildView(2131296523, inflate)) != null) {
                    i = 2131296542;
                    LinearLayout linearLayout = (LinearLayout) ViewLookup.findChildView(2131296542, inflate);
                    if (linearLayout != null) {
                        i = 2131296543;
                        if (((LinearLayout) ViewLookup.findChildView(2131296543, inflate)) != null) {
                            i = 2131296544;
                            LinearLayout linearLayout2 = (LinearLayout) ViewLookup.findChildView(2131296544, inflate);
                            if (linearLayout2 != null) {
                                i = 2131296547;
                                RelativeLayout relativeLayout = (RelativeLayout) ViewLookup.findChildView(2131296547, inflate);
                                if (relativeLayout != null) {
                                    i = 2131296550;
                                    RelativeLayout relativeLayout2 = (RelativeLayout) ViewLookup.findChildView(2131296550, inflate);
                                    if (relativeLayout2 != null) {
                                        i = 2131296849;
                                        if (((TextView) ViewLookup.findChildView(2131296849, inflate)) != null) {
                                            i = 2131296850;
                                            TextView textView = (TextView) ViewLookup.findChildView(2131296850, inflate);
                                            if (textView != null) {
                                                i = 2131296859;
                                                if (((TextView) ViewLookup.findChildView(2131296859, inflate)) != null) {
                                                    i = 2131296860;
                                                    TextView textView2 = (TextView) ViewLookup.findChildView(2131296860, inflate);
                                                    if (textView2 != null) {
                                                        i = 2131296869;
                                                        TextView textView3 = (TextView) ViewLookup.findChildView(2131296869, inflate);
                                                        if (textView3 != null) {
                                                            i = 2131296870;
                                                            TextView textView4 = (TextView) ViewLookup.findChildView(2131296870, inflate);
                                                            if (textView4 != null) {
                                                                i = 2131296871;
                                                                TextView textView5 = (TextView) ViewLookup.findChildView(2131296871, inflate);
                                                                if (textView5 != null) {
                                                                    i = 2131296877;
                                                                    FocusTextView focusTextView = (FocusTextView) ViewLookup.findChildView(2131296877, inflate);
                                                                    if (focusTextView != null) {
                                                                        i = 2131296885;
                                                                        if (((TextView) ViewLookup.findChildView(2131296885, inflate)) != null) {
                                                                            i = 2131296886;
                                                                            TextView textView6 = (TextView) ViewLookup.findChildView(2131296886, inflate);
                                                                            if (textView6 != null) {
                                                                                i = 2131296887;
                                                                                TextView textView7 = (TextView) ViewLookup.findChildView(2131296887, inflate);
                                                                                if (textView7 != null) {
                                                                                    return new FragmentMianBinding((NestedScrollView) inflate, imageView, linearLayout, linearLayout2, relativeLayout, relativeLayout2, textView, textView2, textView3, textView4, textView5, focusTextView, textView6, textView7);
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
                                    }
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

    public MainFragmentBindingInflater(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }
}
