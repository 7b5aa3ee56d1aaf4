/*
 * Holds a LinearLayout root and a single EditText, which code reads for the typed input. The views
 * come in ready-made through the constructor.
 */
package com.tellevan.terminal.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/** Binding of layout fragmnet_points (company points; built by app.navi.PointsBindingFactory). */
public final class FragmnetPointsBinding implements ViewBinding {
    public final LinearLayout root;
    public final EditText editText;

    public FragmnetPointsBinding(LinearLayout root, EditText editText) {
        this.root = root;
        this.editText = editText;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
