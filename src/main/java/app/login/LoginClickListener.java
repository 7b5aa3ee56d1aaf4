/*
 * Click listener for two controls on the login screen. It either shows the guide popup over the
 * whole window or switches the password field between plain and masked text, following the
 * show-password checkbox.
 */
package app.login;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.tellevan.terminal.ui.login.LoginActivity;

/** Kind 0 opens the guide popup, other kinds toggle password visibility. */
public final class LoginClickListener implements View.OnClickListener {
    public final LoginActivity activity;
    public final int kind;

    public LoginClickListener(LoginActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ((GuidePopup) this.activity.guidePopup.getValue()).showAtLocation(this.activity.getWindow().getDecorView(), 0, 0, 0);
                break;
            default:
                // Plain text when the box is checked, masked text otherwise.
                this.activity.getBinding().etPwd.setTransformationMethod(this.activity.getBinding().cbShowPwd.isChecked() ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
                // Puts the cursor after the last character once the display mode has changed.
                this.activity.getBinding().etPwd.setSelection(this.activity.getBinding().etPwd.getText().toString().length());
                break;
        }
    }
}
