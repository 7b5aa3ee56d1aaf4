/*
 * Acts only after text changes, with mode choosing the target and the action. Mode 0 keeps a login
 * port field at or below 65535. Any other mode sends the fragment's edit text to its view model.
 * The before-change and on-change hooks do nothing.
 */
package app.login;

import app.navi.LogisticsFragment;

import android.text.Editable;
import android.text.TextWatcher;

import java.math.BigInteger;

import com.tellevan.terminal.ui.login.LoginActivity;


public final class LoginTextWatcher implements TextWatcher {
    public final int mode;
    public final Object target;

    public LoginTextWatcher(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    private final void onInputStart(CharSequence charSequence, int i, int i2, int i3) {
    }

    private final void onInputUpdate(CharSequence charSequence, int i, int i2, int i3) {
    }

    private final void onInputEnd(CharSequence charSequence, int i, int i2, int i3) {
    }

    private final void onInputReset(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        Object target = this.target;
        switch (this.mode) {
            case 0:
                // Empty text returns here, because BigInteger cannot parse an empty string.
                if (editable == null || editable.length() == 0) {
                    return;
                }
                // A port number cannot go above 65535
                if (new BigInteger(editable.toString()).compareTo(BigInteger.valueOf(65535)) > 0) {
                    ((LoginActivity) target).getBinding().etPort.setText("65535");
                    // If etPort is the watched field, setText re-enters this method with 65535,
                    // which passes the check and stops.
                    return;
                }
                return;
            default:
                // Every change sends the whole current text of editText, not only the edited
                // span.
                LogisticsFragment fragment = (LogisticsFragment) target;
                fragment.getViewModel().onInput(fragment.getBinding().editText.getText().toString());
                return;
        }
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
