/*
 * Inflates the fragment_msg layout into a FragmentMsgBinding. A single shared function-reference
 * object is handed to the base fragment by SysMsgFragment.
 */
package app.message;

import com.tellevan.terminal.R;
import com.tellevan.terminal.databinding.FragmentMsgBinding;
import app.functional.ViewCreator;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public final class MsgBindingInflater extends FunctionReferenceImpl implements ViewCreator {
    /**
     * Arity 3 and the signature describe FragmentMsgBinding.inflate(LayoutInflater, ViewGroup,
     * boolean). createView itself takes two arguments and fixes the boolean to false.
     */
    public static final MsgBindingInflater INSTANCE = new MsgBindingInflater(3, FragmentMsgBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/tellevan/terminal/databinding/FragmentMsgBinding;", 0);

    @Override
    public final Object createView(LayoutInflater inflater, ViewGroup parent) {
        boolean attachToRoot = false;
        Intrinsics.checkNotNullParameter(inflater, "p0");
        // Passing parent with attachToRoot false gives the root layout params from parent without
        // adding it to parent.
        View view = inflater.inflate(R.layout.fragment_msg, parent, false);
        if (attachToRoot) {
            parent.addView(view);
        }

        if (view != null) {
            // The root is cast to LinearLayout, so the layout's root must be one.
            return new FragmentMsgBinding((LinearLayout)view);
        } else {
            throw new NullPointerException("rootView");
        }
    }

    public MsgBindingInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
