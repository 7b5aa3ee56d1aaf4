/*
 * Inflates the main fragment layout and builds its FragmentMianBinding, checking that every
 * required child view is present before the binding is constructed. The lookups run one after
 * another in a fixed nesting. Before each lookup the id variable is set to the view about to be
 * sought, so when a lookup returns null, control falls out of the nest with id naming the first
 * missing view. That id is turned into a resource name for the exception message. A shared
 * INSTANCE is exposed as a ViewCreator that takes the inflater and an optional parent.
 */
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

/**
 * Extends FunctionReferenceImpl, so the object carries the metadata of a reference to
 * FragmentMianBinding.inflate while being callable through ViewCreator.createView.
 */
public final class MainFragmentBindingInflater extends FunctionReferenceImpl implements ViewCreator {
    /**
     * Arity 3 matches the referenced inflate(LayoutInflater, ViewGroup, boolean), although
     * createView itself takes only the first two and fixes the flag.
     */
    public static final MainFragmentBindingInflater INSTANCE = new MainFragmentBindingInflater(3, FragmentMianBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/tellevan/terminal/databinding/FragmentMianBinding;", 0);

    // Inflates the layout and binds its required child views; a missing view is reported by its resource name.
    @Override
    public final Object createView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Plays the role of inflate's attach flag; at false the view comes back unattached, and
        // adding it to a container is left to the caller.
        boolean attachToParent = false;
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        // Passing viewGroup with attachToRoot false lets the inflater build layout parameters from
        // the parent without adding the view; if viewGroup is null, the root's layout attributes
        // are not applied.
        View view = layoutInflater.inflate(R.layout.fragment_mian, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        // Each id assignment comes before its lookup, so a failure leaves id on the missing view;
        // for example, if tv_message is absent, the nest exits after that check and the message
        // names tv_message.
        int id = R.id.iv_locate;
        // iv_locate, iv_photo, ll_stats, tv_message, tv_photo and tv_video are only checked for
        // presence; the binding constructor does not take them.
        if (((ImageView) ViewBindings.findChildViewById(view, R.id.iv_locate)) != null) {
            id = R.id.iv_talk;
            ImageView talkButton = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_talk);
            if (talkButton != null) {
                id = R.id.iv_photo;
                if (((ImageView) ViewBindings.findChildViewById(view, R.id.iv_photo)) != null) {
                    id = R.id.ll_photo;
                    LinearLayout photoButton = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_photo);
                    if (photoButton != null) {
                        id = R.id.ll_stats;
                        if (((LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_stats)) != null) {
                            id = R.id.ll_video;
                            LinearLayout videoButton = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_video);
                            if (videoButton != null) {
                                id = R.id.rl_locate;
                                RelativeLayout locateButton = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rl_locate);
                                if (locateButton != null) {
                                    id = R.id.rl_talking;
                                    RelativeLayout talkingLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rl_talking);
                                    if (talkingLayout != null) {
                                        id = R.id.tv_message;
                                        if (((TextView) ViewBindings.findChildViewById(view, R.id.tv_message)) != null) {
                                            id = R.id.tv_location_count;
                                            TextView locationCountText = (TextView) ViewBindings.findChildViewById(view, R.id.tv_location_count);
                                            if (locationCountText != null) {
                                                id = R.id.tv_photo;
                                                if (((TextView) ViewBindings.findChildViewById(view, R.id.tv_photo)) != null) {
                                                    id = R.id.tv_photo_count;
                                                    TextView photoCountText = (TextView) ViewBindings.findChildViewById(view, R.id.tv_photo_count);
                                                    if (photoCountText != null) {
                                                        id = R.id.tv_talk_count;
                                                        TextView talkCountText = (TextView) ViewBindings.findChildViewById(view, R.id.tv_talk_count);
                                                        if (talkCountText != null) {
                                                            id = R.id.tv_talk_minutes;
                                                            TextView talkMinutesText = (TextView) ViewBindings.findChildViewById(view, R.id.tv_talk_minutes);
                                                            if (talkMinutesText != null) {
                                                                id = R.id.tv_talk_state;
                                                                TextView talkStateText = (TextView) ViewBindings.findChildViewById(view, R.id.tv_talk_state);
                                                                if (talkStateText != null) {
                                                                    id = R.id.tv_last_time;
                                                                    // tv_last_time must be the app's FocusTextView
                                                                    // rather than a plain TextView; a different class in
                                                                    // the layout fails this cast with ClassCastException
                                                                    // instead of the missing-view error.
                                                                    FocusTextView lastTimeText = (FocusTextView) ViewBindings.findChildViewById(view, R.id.tv_last_time);
                                                                    if (lastTimeText != null) {
                                                                        id = R.id.tv_video;
                                                                        if (((TextView) ViewBindings.findChildViewById(view, R.id.tv_video)) != null) {
                                                                            id = R.id.tv_video_count;
                                                                            TextView videoCountText = (TextView) ViewBindings.findChildViewById(view, R.id.tv_video_count);
                                                                            if (videoCountText != null) {
                                                                                id = R.id.tv_video_minutes;
                                                                                TextView videoMinutesText = (TextView) ViewBindings.findChildViewById(view, R.id.tv_video_minutes);
                                                                                if (videoMinutesText != null) {
                                                                                    // The root is cast to NestedScrollView, so the
                                                                                    // layout's top element must be one. The thirteen
                                                                                    // child views are passed positionally and must
                                                                                    // follow the binding constructor's parameter order.
                                                                                    return new FragmentMianBinding((NestedScrollView) view, talkButton, photoButton, videoButton, locateButton, talkingLayout, locationCountText, photoCountText, talkCountText, talkMinutesText, talkStateText, lastTimeText, videoCountText, videoMinutesText);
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
        // Reached only when a lookup returned null; getResourceName turns the id into its
        // package:type/name form for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Forwards arity, owning class, name, JVM signature and flags to FunctionReferenceImpl, which
     * uses them to describe the reference.
     */
    public MainFragmentBindingInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
