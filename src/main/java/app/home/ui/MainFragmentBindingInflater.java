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
import com.tellevan.terminal.databinding.FragmentMianBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.FunctionReferenceImpl;
import androidx.viewbinding.ViewBindings;

public final class MainFragmentBindingInflater extends FunctionReferenceImpl implements ViewCreator {
    public static final MainFragmentBindingInflater INSTANCE = new MainFragmentBindingInflater(3, FragmentMianBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/tellevan/terminal/databinding/FragmentMianBinding;", 0);

    // Inflates the layout and binds its required child views; a missing view is reported by its resource name.
    @Override
    public final Object createView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        boolean attachToParent = Boolean.FALSE;
        LayoutInflater p0 = layoutInflater;
        Intrinsics.checkNotNullParameter(p0, "p0");
        View inflate = p0.inflate(2131492945, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        int i = 2131296521;
        if (((ImageView) ViewBindings.findChildViewById(inflate, 2131296521)) != null) {
            i = 2131296522;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, 2131296522);
            if (imageView != null) {
                i = 2131296523;
                if (((ImageView) ViewBindings.findChildViewById(inflate, 2131296523)) != null) {
                    i = 2131296542;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, 2131296542);
                    if (linearLayout != null) {
                        i = 2131296543;
                        if (((LinearLayout) ViewBindings.findChildViewById(inflate, 2131296543)) != null) {
                            i = 2131296544;
                            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(inflate, 2131296544);
                            if (linearLayout2 != null) {
                                i = 2131296547;
                                RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(inflate, 2131296547);
                                if (relativeLayout != null) {
                                    i = 2131296550;
                                    RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(inflate, 2131296550);
                                    if (relativeLayout2 != null) {
                                        i = 2131296849;
                                        if (((TextView) ViewBindings.findChildViewById(inflate, 2131296849)) != null) {
                                            i = 2131296850;
                                            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, 2131296850);
                                            if (textView != null) {
                                                i = 2131296859;
                                                if (((TextView) ViewBindings.findChildViewById(inflate, 2131296859)) != null) {
                                                    i = 2131296860;
                                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, 2131296860);
                                                    if (textView2 != null) {
                                                        i = 2131296869;
                                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, 2131296869);
                                                        if (textView3 != null) {
                                                            i = 2131296870;
                                                            TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, 2131296870);
                                                            if (textView4 != null) {
                                                                i = 2131296871;
                                                                TextView textView5 = (TextView) ViewBindings.findChildViewById(inflate, 2131296871);
                                                                if (textView5 != null) {
                                                                    i = 2131296877;
                                                                    FocusTextView focusTextView = (FocusTextView) ViewBindings.findChildViewById(inflate, 2131296877);
                                                                    if (focusTextView != null) {
                                                                        i = 2131296885;
                                                                        if (((TextView) ViewBindings.findChildViewById(inflate, 2131296885)) != null) {
                                                                            i = 2131296886;
                                                                            TextView textView6 = (TextView) ViewBindings.findChildViewById(inflate, 2131296886);
                                                                            if (textView6 != null) {
                                                                                i = 2131296887;
                                                                                TextView textView7 = (TextView) ViewBindings.findChildViewById(inflate, 2131296887);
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
