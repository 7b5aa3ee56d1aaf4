/*
 * Shows a web page under a toolbar, taking the toolbar title, its action text and the page URL
 * from the launching Intent's Title, Action and URL extras; a missing URL loads an empty string.
 */
package com.tellevan.terminal.ui;

import app.ui.click.ActionClickListener;
import app.ui.click.AgreementInflaterFunction;

import android.webkit.WebViewClient;

import com.tellevan.terminal.base.BaseBarAct;
import com.tellevan.terminal.widget.ToolBar;

import com.tellevan.terminal.databinding.ActivityAgreementBinding;

public final class AgreementActivity extends BaseBarAct<ActivityAgreementBinding> {
    public AgreementActivity() {
        super(AgreementInflaterFunction.INFLATER);
    }

    @Override
    public final void initToolbar(ToolBar toolBar) {
        super.initToolbar(toolBar);
        // A missing Title or Action extra falls back to an empty string; actionText stays empty
        // until the Action read.
        String actionText = "";
        String title = getIntent().getStringExtra("Title");
        if (title == null) {
            title = actionText;
        }
        toolBar.setTitle(title);
        String action = getIntent().getStringExtra("Action");
        if (action != null) {
            actionText = action;
        }
        toolBar.setAction(actionText);
        toolBar.setClickListener(new ActionClickListener(this, 0));
    }

    @Override
    public final void initView() {
        super.initView();
        String url = getIntent().getStringExtra("URL");
        if (url == null) {
            url = "";
        }
        // JavaScript is turned on before loading so pages that need scripts run, and the plain
        // WebViewClient keeps link navigation inside this WebView instead of handing it to another
        // app.
        getBinding().webView.getSettings().setJavaScriptEnabled(true);
        getBinding().webView.setWebViewClient(new WebViewClient());
        getBinding().webView.loadUrl(url);
    }

    @Override
    public final void initData() {
    }

    @Override
    public final void initEvent() {
    }
}
