/*
 * A popup window holding a view binding and a result object as public fields that callers set and
 * read.
 */
package app.login;

import android.widget.PopupWindow;

import com.tellevan.terminal.base.ResultInfo;

import com.tellevan.terminal.databinding.PopupUpdateBinding;

public final class ResultPopup extends PopupWindow {
    public PopupUpdateBinding binding;
    public ResultInfo result;
}
