/*
 * Inflates the settings activity layout without a parent and wraps it in ActSettingBinding after
 * confirming that four required child views exist. If one is missing, it throws with the resource
 * name of the first one absent. It serves as a one-argument Transformer that takes the
 * LayoutInflater.
 */
package app.home.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.functional.Transformer;
import com.tellevan.terminal.R;
import com.tellevan.terminal.databinding.ActSettingBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.FunctionReferenceImpl;
import androidx.viewbinding.ViewBindings;

public final class SettingActBindingInflater extends FunctionReferenceImpl implements Transformer {
    public static final SettingActBindingInflater INSTANCE = new SettingActBindingInflater(1, ActSettingBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/tellevan/terminal/databinding/ActSettingBinding;", 0);

    // Inflates the layout and binds its required child views; a missing view is reported by its resource name.
    @Override
    public final Object apply(Object obj) {
        // obj must be a LayoutInflater; any other type fails the cast before the null check runs.
        LayoutInflater p0 = (LayoutInflater) obj;
        Intrinsics.checkNotNullParameter(p0, "p0");
        // No parent is given, so layout attributes on the root are not applied and the view is not
        // attached.
        View view = p0.inflate(R.layout.act_setting, null, false);
        // As in the nest below, id is set before each lookup so the error names the first absent
        // view, checked in the order voice switch, interval, switch account, exit.
        int id = R.id.iv_voice_switch;
        ImageView voiceSwitch = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_voice_switch);
        if (voiceSwitch != null) {
            id = R.id.tv_interval;
            TextView dataUploadText = (TextView) ViewBindings.findChildViewById(view, R.id.tv_interval);
            if (dataUploadText != null) {
                id = R.id.tv_switch_account;
                TextView optionItem = (TextView) ViewBindings.findChildViewById(view, R.id.tv_switch_account);
                if (optionItem != null) {
                    id = R.id.tv_exit;
                    TextView actionItem = (TextView) ViewBindings.findChildViewById(view, R.id.tv_exit);
                    if (actionItem != null) {
                        // The root must be a LinearLayout for this cast to succeed.
                        return new ActSettingBinding((LinearLayout) view, voiceSwitch, dataUploadText, optionItem, actionItem);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public SettingActBindingInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
