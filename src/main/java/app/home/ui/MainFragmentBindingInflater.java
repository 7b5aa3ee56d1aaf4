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
import com.tellevan.terminal.R;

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
        View inflate = p0.inflate(R.layout.fragment_mian, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        int i = R.id.iv_locate;
        if (((ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_locate)) != null) {
            i = R.id.iv_talk;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_talk);
            if (imageView != null) {
                i = R.id.iv_photo;
                if (((ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_photo)) != null) {
                    i = R.id.ll_photo;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.ll_photo);
                    if (linearLayout != null) {
                        i = R.id.ll_stats;
                        if (((LinearLayout) ViewBindings.findChildViewById(inflate, R.id.ll_stats)) != null) {
                            i = R.id.ll_video;
                            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.ll_video);
                            if (linearLayout2 != null) {
                                i = R.id.rl_locate;
                                RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.rl_locate);
                                if (relativeLayout != null) {
                                    i = R.id.rl_talking;
                                    RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.rl_talking);
                                    if (relativeLayout2 != null) {
                                        i = R.id.tv_message;
                                        if (((TextView) ViewBindings.findChildViewById(inflate, R.id.tv_message)) != null) {
                                            i = R.id.tv_location_count;
                                            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_location_count);
                                            if (textView != null) {
                                                i = R.id.tv_photo;
                                                if (((TextView) ViewBindings.findChildViewById(inflate, R.id.tv_photo)) != null) {
                                                    i = R.id.tv_photo_count;
                                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_photo_count);
                                                    if (textView2 != null) {
                                                        i = R.id.tv_talk_count;
                                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_talk_count);
                                                        if (textView3 != null) {
                                                            i = R.id.tv_talk_minutes;
                                                            TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_talk_minutes);
                                                            if (textView4 != null) {
                                                                i = R.id.tv_talk_state;
                                                                TextView textView5 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_talk_state);
                                                                if (textView5 != null) {
                                                                    i = R.id.tv_last_time;
                                                                    FocusTextView focusTextView = (FocusTextView) ViewBindings.findChildViewById(inflate, R.id.tv_last_time);
                                                                    if (focusTextView != null) {
                                                                        i = R.id.tv_video;
                                                                        if (((TextView) ViewBindings.findChildViewById(inflate, R.id.tv_video)) != null) {
                                                                            i = R.id.tv_video_count;
                                                                            TextView textView6 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_video_count);
                                                                            if (textView6 != null) {
                                                                                i = R.id.tv_video_minutes;
                                                                                TextView textView7 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_video_minutes);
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
