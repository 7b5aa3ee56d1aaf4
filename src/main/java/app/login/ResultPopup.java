package app.login;

import android.widget.PopupWindow;

import com.tellevan.terminal.base.ResultInfo;

import app.databinding.PopupBinding;

/**
 * Popup holding a view binding and a result. Both fields start null.
 */
public final class ResultPopup extends PopupWindow {
    public PopupBinding binding;
    public ResultInfo result;
}
