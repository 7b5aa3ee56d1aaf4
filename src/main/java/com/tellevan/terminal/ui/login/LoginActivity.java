package com.tellevan.terminal.ui.login;

import futures.CallbackAdapter;

import kotlin.jvm.internal.Reflection;

import app.bridge.ActivityHandlerRef;
import app.bridge.ObserverWrapper;

import app.login.GuidePopup;
import app.login.LoginBindingFactory;
import app.login.LoginClickHandler;
import app.login.LoginClickListener;
import login.LoginLazyInitializer;
import app.login.LoginPermissionCallback;
import app.login.LoginTextWatcher;
import app.login.LoginViewModel;

import androidx.lifecycle.ViewModelLazy;

import app.monitor.AppConfig;
import app.monitor.AppUtils;
import app.monitor.DeviceUtils;

import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.LiveData;

import com.tellevan.terminal.R;
import com.tellevan.terminal.base.BaseActivity;

import kotlin.Lazy;
import kotlin.LazyKt;

import com.tellevan.terminal.databinding.ActLoinBinding;

import app.ui.ActivityStoreProvider;
import app.ui.Analytics;

import tasks.DelayedRunnable;

import strings.StringUtils;

import app.ui.click.AgreementSpan;

import androidx.activity.result.ActivityResultLauncher;

/**
 * Login screen: restores the saved server ip, port, phone and password, links the agreement texts,
 * and forwards taps to the view model.
 */
public final class LoginActivity extends BaseActivity<ActLoinBinding> {
    public static int RESULT_NONE;
    public final ActivityResultLauncher resultLauncher;
    public final Lazy ipPicker$delegate = LazyKt.lazy(new LoginLazyInitializer(this, 0));
    public final Lazy loginFailDialog$delegate = LazyKt.lazy(new LoginLazyInitializer(this, 3));
    public final Lazy progressDialog$delegate = LazyKt.lazy(new LoginLazyInitializer(this, 4));
    public final ViewModelLazy viewModel$delegate;

    public LoginActivity() {
        super(LoginBindingFactory.FACTORY);
        this.viewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(LoginViewModel.class), new ActivityStoreProvider(this, 0), new ActivityStoreProvider(this, 1));
        // registerForActivityResult must run before the activity is started, so it is registered
        // during construction.
        ActivityResultLauncher registerForActivityResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new CallbackAdapter(new LoginPermissionCallback(this), 28));
        this.resultLauncher = registerForActivityResult;
    }

    public final LoginViewModel getViewModel() {
        return (LoginViewModel) this.viewModel$delegate.getValue();
    }

    @Override
    public final void initView() {
        ((ActLoinBinding) getBinding()).btnLogin.postDelayed(new DelayedRunnable(this, 7), 500L);
        TextView textView = ((ActLoinBinding) getBinding()).etIp;
        LoginViewModel viewModel = getViewModel();
        String str = "";
        String ip = DeviceUtils.mCache.decodeString("LOGIN_IP");
        if (ip == null) {
            ip = "";
        }
        viewModel.ip = ip;
        textView.setText(ip);
        TextView textView2 = ((ActLoinBinding) getBinding()).etPort;
        LoginViewModel viewModel2 = getViewModel();
        String port = DeviceUtils.mCache.decodeString("LOGIN_PORT");
        if (port == null) {
            // With no saved port, 9999 is used and also stored on the view model.
            port = "9999";
        }
        viewModel2.port = port;
        textView2.setText(port);
        TextView textView3 = ((ActLoinBinding) getBinding()).etAccount;
        LoginViewModel viewModel3 = getViewModel();
        String phone = DeviceUtils.mCache.decodeString("PHONE");
        if (phone == null) {
            phone = "";
        }
        viewModel3.phone = phone;
        textView3.setText(phone);
        TextView textView4 = ((ActLoinBinding) getBinding()).etPwd;
        getViewModel();
        String pwd = DeviceUtils.mCache.decodeString("PWD");
        if (pwd != null) {
            str = pwd;
        }
        textView4.setText(str);
        TextView textView5 = ((ActLoinBinding) getBinding()).etPwd;
        // Filters drop spaces and emoji and cap input at 30 characters. They are set after the
        // saved password is shown, so that text is not passed through them.
        textView5.setFilters(new InputFilter[]{AppUtils.spaceFilter, AppUtils.emojiFilter, new InputFilter.LengthFilter(30)});
        ((ActLoinBinding) getBinding()).etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
        ((ActLoinBinding) getBinding()).ivAgree.setSelected(getViewModel().agreed);
        TextView textView6 = ((ActLoinBinding) getBinding()).tvAgreement;
        String string = getString(R.string.app_regulation);
        String string2 = getString(R.string.app_recept_privacy);
        String string3 = getString(R.string.app_register_accept);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(string3);
        String videoPrivacyUrl = AppConfig.videoPrivacyUrl;
        // The index is -1 when the link text does not occur in the sentence, and that link is then
        // left as plain text. Example: link text of length 6 found at index 4 spans 4 to 10. Flag
        // 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so the span does not grow over text inserted at its
        // edges.
        int regulationIndex = StringUtils.indexOf(spannableStringBuilder, string, 0, 6);
        if (regulationIndex != -1) {
            spannableStringBuilder.setSpan(new AgreementSpan(string, videoPrivacyUrl), regulationIndex, string.length() + regulationIndex, 33);
        }
        String privacyUrl = AppConfig.privacyUrl;
        int privacyIndex = StringUtils.indexOf(spannableStringBuilder, string2, 0, 6);
        if (privacyIndex != -1) {
            spannableStringBuilder.setSpan(new AgreementSpan(string2, privacyUrl), privacyIndex, string2.length() + privacyIndex, 33);
        }
        textView6.setText(new SpannedString(spannableStringBuilder));
        // LinkMovementMethod lets clickable spans in the text react to taps.
        textView6.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public final void initData() {
        LiveData loginSuccess = getViewModel().loginSuccess;
        // Observers are tied to this activity's lifecycle and stop receiving values once it is
        // destroyed.
        loginSuccess.observe(this, new ObserverWrapper(new LoginClickHandler(this, 0), 1));
    }

    @Override
    public final void initEvent() {
        getViewModel().getToastLive().observe(this, new ObserverWrapper(new ActivityHandlerRef(1, this, LoginActivity.class, "toastHandle", "toastHandle(Lcom/tellevan/terminal/base/EToast;)V", 0, 1), 1));
        getViewModel().getLoadingLive().observe(this, new ObserverWrapper(new ActivityHandlerRef(1, this, LoginActivity.class, "loadingHandle", "loadingHandle(Z)V", 0, 2), 1));
        Analytics.setClickListener(((ActLoinBinding) getBinding()).ivAgree, new LoginClickHandler(this, 1));
        ((ActLoinBinding) getBinding()).etPort.addTextChangedListener(new LoginTextWatcher(this, 0));
        Analytics.setClickListener(((ActLoinBinding) getBinding()).btnLogin, new LoginClickHandler(this, 2));
        Analytics.setClickListener(((ActLoinBinding) getBinding()).btnScan, new LoginClickHandler(this, 3));
        ((ActLoinBinding) getBinding()).ivHelp.setOnClickListener(new LoginClickListener(this, 0));
        ((ActLoinBinding) getBinding()).cbShowPwd.setOnClickListener(new LoginClickListener(this, 1));
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // Key code 4 is Back. While the login fail popup is showing, super is skipped, so Back
        // does not leave the screen. Reading the delegate creates the popup on first use.
        if (keyCode != 4 || !((GuidePopup) this.loginFailDialog$delegate.getValue()).isShowing()) {
            return super.onKeyDown(keyCode, keyEvent);
        }
        return false;
    }
}
