/*
 * Holds the agreement page's root and the WebView that displays the page content. getRoot is
 * narrowed to LinearLayout, so callers need no cast.
 */
package com.tellevan.terminal.databinding;

import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/** Views of activity_agreement; app.ui.click.AgreementInflaterFunction inflates it. */
public final class ActivityAgreementBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final WebView webView;

    public ActivityAgreementBinding(LinearLayout rootView, WebView webView) {
        this.rootView = rootView;
        this.webView = webView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
