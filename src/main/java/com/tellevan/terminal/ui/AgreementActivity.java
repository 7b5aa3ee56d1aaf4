package com.tellevan.terminal.ui;

import app.ui.click.ActionClickListener;
import app.ui.click.AgreementInflaterFunction;

import android.webkit.WebViewClient;

import com.tellevan.terminal.base.BaseBarAct;
import com.tellevan.terminal.widget.ToolBar;

import com.tellevan.terminal.databinding.ActivityAgreementBinding;

public final class AgreementActivity extends BaseBarAct<ActivityAgreementBinding> {
    public static int state;
    public AgreementActivity() {
        super(AgreementInflaterFunction.INFLATER);
    }

    @Override
    public final void initToolbar(ToolBar toolBar) {
        super.initToolbar(toolBar);
        // A missing Title or Action extra falls back to an empty string; str stays empty until the
        // Action read.
        String str = "";
        String stringExtra = getIntent().getStringExtra("Title");
        if (stringExtra == null) {
            stringExtra = str;
        }
        toolBar.setTitle(stringExtra);
        String stringExtra2 = getIntent().getStringExtra("Action");
        if (stringExtra2 != null) {
            str = stringExtra2;
        }
        toolBar.setAction(str);
        toolBar.setClickListener(new ActionClickListener(this, 0));
    }

    @Override
    public final void initView() {
        super.initView();
        String stringExtra = getIntent().getStringExtra("URL");
        if (stringExtra == null) {
            stringExtra = "";
        }
        ActivityAgreementBinding agreementBinding = (ActivityAgreementBinding) getBinding();
        // JavaScript is enabled for the page, and a plain WebViewClient keeps link navigation
        // inside this WebView. A missing URL extra loads an empty string.
        agreementBinding.webView.getSettings().setJavaScriptEnabled(true);
        ((ActivityAgreementBinding) getBinding()).webView.setWebViewClient(new WebViewClient());
        ((ActivityAgreementBinding) getBinding()).webView.loadUrl(stringExtra);
    }

    @Override
    public final void initData() {
    }

    @Override
    public final void initEvent() {
    }
}
