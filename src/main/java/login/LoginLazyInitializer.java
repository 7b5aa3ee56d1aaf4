/*
 * One Function0 class serves several of LoginActivity's lazy values, chosen by kind. Each invoke
 * builds a new object bound to the activity.
 */
package login;

import app.login.GuidePopup;
import app.monitor.NetworkMonitor;
import app.ui.dialog.ToastDialog;

import com.tellevan.terminal.ui.login.LoginActivity;

import kotlin.jvm.functions.Function0;

/** Builds LoginActivity's lazy values: 0 the network check, 3 the guide popup, other the loading dialog. */
public final class LoginLazyInitializer implements Function0 {
    public final LoginActivity activity;
    public final int kind;

    public LoginLazyInitializer(LoginActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Any kind other than 0 or 3, including 1, 2 or a negative number, falls to the default
        // and builds a ToastDialog.
        switch (this.kind) {
            case 0:
                return new NetworkMonitor(this.activity);
            case 3:
                return new GuidePopup(this.activity);
            default:
                return new ToastDialog(this.activity);
        }
    }
}
