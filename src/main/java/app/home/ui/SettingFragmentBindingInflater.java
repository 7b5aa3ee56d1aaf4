/*
 * Inflates the settings fragment layout, verifies seven required text views and returns a
 * FragmentSettingBinding holding all of them with the LinearLayout root. Each lookup first records
 * its id, so a null result drops out of the nest and the exception names that view's resource. It
 * is exposed as a shared ViewCreator INSTANCE that SettingFragment passes to BaseFragment.
 */
package app.home.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.functional.ViewCreator;
import com.tellevan.terminal.R;
import com.tellevan.terminal.databinding.FragmentSettingBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.FunctionReferenceImpl;
import androidx.viewbinding.ViewBindings;

public final class SettingFragmentBindingInflater extends FunctionReferenceImpl implements ViewCreator {
    /**
     * Arity 3 reflects FragmentSettingBinding.inflate(LayoutInflater, ViewGroup, boolean);
     * createView supplies only the first two.
     */
    public static final SettingFragmentBindingInflater INSTANCE = new SettingFragmentBindingInflater(3, FragmentSettingBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/tellevan/terminal/databinding/FragmentSettingBinding;", 0);

    // Inflates the layout and binds its required child views; a missing view is reported by its resource name.
    @Override
    public final Object createView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Held at false, so the inflated view is returned unattached and the parent only informs
        // its layout parameters.
        boolean attachToParent = false;
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        View view = layoutInflater.inflate(R.layout.fragment_setting, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        // Lookup order decides which view is reported when several are missing: session key,
        // logout, location privacy, interval, switch account, exit, user agreement.
        int id = R.id.tv_session_key;
        TextView tvSessionKey = (TextView) ViewBindings.findChildViewById(view, R.id.tv_session_key);
        if (tvSessionKey != null) {
            id = R.id.tv_logout;
            TextView tvLogout = (TextView) ViewBindings.findChildViewById(view, R.id.tv_logout);
            if (tvLogout != null) {
                id = R.id.tv_location_privacy;
                // The binding's tvLocationService field is filled from the tv_location_privacy
                // view.
                TextView tvLocationService = (TextView) ViewBindings.findChildViewById(view, R.id.tv_location_privacy);
                if (tvLocationService != null) {
                    id = R.id.tv_interval;
                    TextView tvInterval = (TextView) ViewBindings.findChildViewById(view, R.id.tv_interval);
                    if (tvInterval != null) {
                        id = R.id.tv_switch_account;
                        TextView tvSwitchAccount = (TextView) ViewBindings.findChildViewById(view, R.id.tv_switch_account);
                        if (tvSwitchAccount != null) {
                            id = R.id.tv_exit;
                            TextView tvExit = (TextView) ViewBindings.findChildViewById(view, R.id.tv_exit);
                            if (tvExit != null) {
                                id = R.id.tv_user_agreement;
                                TextView tvUserAgreement = (TextView) ViewBindings.findChildViewById(view, R.id.tv_user_agreement);
                                if (tvUserAgreement != null) {
                                    // Arguments are positional, so they must follow the binding
                                    // constructor's parameter order; the root must be a
                                    // LinearLayout.
                                    return new FragmentSettingBinding((LinearLayout) view, tvSessionKey, tvLogout, tvLocationService, tvInterval, tvSwitchAccount, tvExit, tvUserAgreement);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the package:type/name form, so a missing tv_exit appears with its
        // full resource name in the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public SettingFragmentBindingInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
