/*
 * A LinearLayout title bar whose back icon, action icon, action text and title text views live in
 * a ToolBarBinding that is built lazily through ProviderFactory on first use. The constructor
 * forces that binding at once by wiring a separate ToolBarClickListener, tagged 0 to 3, onto each
 * of the four views. The setters then write text or images straight into the bound views, record
 * an external click listener, or flag that a back icon was given.
 */
package com.tellevan.terminal.widget;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import app.bridge.ProviderFactory;

import dialog.ToolBarClickListener;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.tellevan.terminal.databinding.ToolBarBinding;

public final class ToolBar extends LinearLayout {
    public static final int DEFAULT_STATE;
    public View.OnClickListener clickListener;
    public boolean hasBackIcon;
    public final Lazy bindingLazy;

    static {
        DEFAULT_STATE = 0;
    }

    public void setAction(int resId) {
        getBinding().actionText.setText(resId);
    }

    public void setTitle(int resId) {
        getBinding().titleText.setText(resId);
    }

    public ToolBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        // A null attribute set is rejected, so this view must be created with XML attributes.
        Intrinsics.checkNotNullParameter(attributeSet, "attributeSet");
        // Must be assigned before the getBinding calls below, which read bindingLazy.
        this.bindingLazy = LazyKt.lazy(new ProviderFactory(this, 7));

        getBinding().backIcon.setOnClickListener(new ToolBarClickListener(this, 0));
        getBinding().actionIcon.setOnClickListener(new ToolBarClickListener(this, 1));
        getBinding().actionText.setOnClickListener(new ToolBarClickListener(this, 2));
        getBinding().titleText.setOnClickListener(new ToolBarClickListener(this, 3));
    }

    private ToolBarBinding getBinding() {
        return (ToolBarBinding) bindingLazy.getValue();
    }

    public void setAction(String title) {
        Intrinsics.checkNotNullParameter(title, "title");
        getBinding().actionText.setText(title);
    }

    public void setActionIcon(int resId) {
        getBinding().actionIcon.setImageResource(resId);
    }

    public void setBackIcon(int resId) {
        // Stays true once set; nothing in this class clears it.
        hasBackIcon = true;
        getBinding().backIcon.setImageResource(resId);
    }

    public void setClickListener(View.OnClickListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        clickListener = listener;
    }

    public void setTitle(String title) {
        Intrinsics.checkNotNullParameter(title, "title");
        getBinding().titleText.setText(title);
    }
}
