/*
 * Inflates the act_around layout and binds it into an ActAroundBinding, acting as a one-argument
 * function from a LayoutInflater to that binding. Required child views are looked up one after
 * another, and `id` is set before each lookup so that a missing view is reported by name. Only the
 * root LinearLayout, the back button and the two tab text views are passed to the binding. The
 * list container and the title are checked for presence but not kept.
 */
package app.navi;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tellevan.terminal.R;
import com.tellevan.terminal.databinding.ActAroundBinding;
import app.functional.Transformer;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.FunctionReferenceImpl;
import androidx.viewbinding.ViewBindings;

public final class AroundBindingInflater extends FunctionReferenceImpl implements Transformer {
    /**
     * Shared instance describing a reference to ActAroundBinding.inflate with one parameter, as
     * the signature string spells out.
     */
    public static final AroundBindingInflater INSTANCE = new AroundBindingInflater(1, ActAroundBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/tellevan/terminal/databinding/ActAroundBinding;", 0);

    @Override
    public final Object apply(Object obj) {
        LayoutInflater layoutInflater = (LayoutInflater) obj;
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        // No parent and no attaching, so the returned root is detached; it is later cast to
        // LinearLayout when the binding is built.
        View view = layoutInflater.inflate(R.layout.act_around, null, false);
        int id = R.id.iv_back;
        ImageView backButton = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_back);
        if (backButton != null) {
            id = R.id.ll_list;
            if (((LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_list)) != null) {
                id = R.id.tv_tab_first;
                TextView firstTab = (TextView) ViewBindings.findChildViewById(view, R.id.tv_tab_first);
                if (firstTab != null) {
                    id = R.id.tv_tab_second;
                    TextView secondTab = (TextView) ViewBindings.findChildViewById(view, R.id.tv_tab_second);
                    if (secondTab != null) {
                        id = R.id.title;
                        if (((TextView) ViewBindings.findChildViewById(view, R.id.title)) != null) {
                            return new ActAroundBinding((LinearLayout) view, backButton, firstTab, secondTab);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, and `id` then names the first gap in the
        // chain; e.g. if both tabs are absent, id is R.id.tv_tab_first and the second tab is never
        // looked up.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public AroundBindingInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
