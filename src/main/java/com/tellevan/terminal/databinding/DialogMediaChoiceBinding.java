/*
 * Has the same shape as the action dialog binding: an icon and two text lines under a
 * LinearLayout. It is a separate type, so one dialog's binding cannot be passed where the other is
 * expected. The two texts are told apart only by constructor order.
 */
package com.tellevan.terminal.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

/** The views of layout/dialog_media_choice that code uses. */
public final class DialogMediaChoiceBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView icon;
    public final TextView firstText;
    public final TextView secondText;

    public DialogMediaChoiceBinding(LinearLayout root, ImageView icon, TextView firstText, TextView secondText) {
        this.root = root;
        this.icon = icon;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
