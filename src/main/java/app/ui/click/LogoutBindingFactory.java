/*
 * Inflates the activity_logout layout into an ActivityLogoutBinding, using a shared
 * function-reference instance. apply only checks that logout_message is present. The binding is
 * built from the root LinearLayout alone, and a missing view throws NullPointerException naming
 * logout_message.
 */
package app.ui.click;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tellevan.terminal.R;

import androidx.viewbinding.ViewBindings;
import com.tellevan.terminal.databinding.ActivityLogoutBinding;
import app.functional.Transformer;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class LogoutBindingFactory extends FunctionReferenceImpl implements Transformer {
    /**
     * Stateless shared instance; arity 1 matches the single LayoutInflater argument.
     */
    public static final LogoutBindingFactory instance = new LogoutBindingFactory(1, ActivityLogoutBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/tellevan/terminal/databinding/ActivityLogoutBinding;", 0);

    @Override
    public final Object apply(Object obj) {
        LayoutInflater layoutInflater = (LayoutInflater) obj;
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        View inflate = layoutInflater.inflate(R.layout.activity_logout, null, false);
        int i = R.id.logout_message;
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.logout_message);
        if (textView != null) {
            // The root must be a LinearLayout or the cast throws.
            return new ActivityLogoutBinding((LinearLayout) inflate);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    public LogoutBindingFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
