/*
 * Holds a message text between a left and a right text, under a LinearLayout root. All three are
 * TextView, so the constructor's order of left, message, right is the only thing that keeps them
 * apart. A swap compiles without complaint.
 */
package com.tellevan.terminal.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

/** The views of layout/dialog_confirm that code uses. */
public final class DialogConfirmBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView leftText;
    public final TextView messageText;
    public final TextView rightText;

    public DialogConfirmBinding(LinearLayout root, TextView leftText, TextView messageText, TextView rightText) {
        this.root = root;
        this.leftText = leftText;
        this.messageText = messageText;
        this.rightText = rightText;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
