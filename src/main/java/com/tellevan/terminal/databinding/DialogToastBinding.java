/*
 * Holds the loading dialog's FrameLayout root and its single message TextView, which code sets to
 * change what the dialog says. getRoot is narrowed to FrameLayout.
 */
package com.tellevan.terminal.databinding;

import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

/** The views of layout/dialog_toast (loading dialog) that code uses. */
public final class DialogToastBinding implements ViewBinding {
    public final FrameLayout root;
    public final TextView message;

    public DialogToastBinding(FrameLayout root, TextView message) {
        this.root = root;
        this.message = message;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }
}
