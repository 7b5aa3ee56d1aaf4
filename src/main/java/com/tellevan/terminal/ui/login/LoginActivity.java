/*
 * Login screen that fills its IP, port, account and password fields from the DeviceUtils.mCache
 * store, copies the first three into a LoginViewModel, and builds an agreement sentence with two
 * tappable links. Input changes and taps go to LoginTextWatcher, LoginClickHandler and
 * LoginClickListener. The view model's loginSuccess, toast and loading LiveData drive the screen
 * back. Three helpers are built lazily on first use.
 */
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
import android.text.Spanned;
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

public final class LoginActivity extends BaseActivity<ActLoinBinding> {
    /**
     * Registered in the constructor, since activity result launchers must be registered before the
     * activity is started; results reach a LoginPermissionCallback through a CallbackAdapter.
     */
    public final ActivityResultLauncher resultLauncher;
    /**
     * Each lazy runs LoginLazyInitializer with its own index the first time getValue is called, so
     * nothing is built until it is used.
     */
    public final Lazy networkMonitor = LazyKt.lazy(new LoginLazyInitializer(this, 0));
    public final Lazy guidePopup = LazyKt.lazy(new LoginLazyInitializer(this, 3));
    public final Lazy progressDialog = LazyKt.lazy(new LoginLazyInitializer(this, 4));
    public final ViewModelLazy viewModel;

    public LoginActivity() {
        super(LoginBindingFactory.FACTORY);
        // The two providers supply the store and the factory that ViewModelLazy uses on the first
        // getValue to fetch or create the LoginViewModel.
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(LoginViewModel.class), new ActivityStoreProvider(this, 0), new ActivityStoreProvider(this, 1));
        this.resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new CallbackAdapter(new LoginPermissionCallback(this), 28));
    }

    public final LoginViewModel getViewModel() {
        return (LoginViewModel) this.viewModel.getValue();
    }

    @Override
    public final void initView() {
        getBinding().btnLogin.postDelayed(new DelayedRunnable(this, 7), 500L);
        TextView ipInput = getBinding().etIp;
        LoginViewModel viewModel = getViewModel();
        String pwdText = "";
        // A missing cached value falls back to an empty IP, port 9999, an empty account or an
        // empty password; the IP, port and account are also copied into the view model.
        String ip = DeviceUtils.mCache.decodeString("LOGIN_IP");
        if (ip == null) {
            ip = "";
        }
        viewModel.ip = ip;
        ipInput.setText(ip);
        TextView portInput = getBinding().etPort;
        String port = DeviceUtils.mCache.decodeString("LOGIN_PORT");
        if (port == null) {
            port = "9999";
        }
        viewModel.port = port;
        portInput.setText(port);
        TextView phoneInput = getBinding().etAccount;
        String phone = DeviceUtils.mCache.decodeString("PHONE");
        if (phone == null) {
            phone = "";
        }
        viewModel.phone = phone;
        phoneInput.setText(phone);
        TextView pwdInput = getBinding().etPwd;
        String pwd = DeviceUtils.mCache.decodeString("PWD");
        if (pwd != null) {
            pwdText = pwd;
        }
        pwdInput.setText(pwdText);
        // setFilters replaces any filters set in the layout: spaces and emoji are rejected and
        // input is capped at 30 characters.
        getBinding().etPwd.setFilters(new InputFilter[]{AppUtils.spaceFilter, AppUtils.emojiFilter, new InputFilter.LengthFilter(30)});
        getBinding().etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
        getBinding().ivAgree.setSelected(getViewModel().agreed);
        TextView agreementText = getBinding().tvAgreement;
        String regulationText = getString(R.string.app_regulation);
        String privacyText = getString(R.string.app_recept_privacy);
        String acceptText = getString(R.string.app_register_accept);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        // Links are searched for inside this accept sentence, so the regulation and privacy
        // strings must appear in it to become links.
        spannableStringBuilder.append(acceptText);
        String videoPrivacyUrl = AppConfig.videoPrivacyUrl;
        // The index is -1 when the link text does not occur in the sentence, and that link is then
        // left as plain text. Example: link text of length 6 found at index 4 spans 4 to 10.
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from growing over text inserted at its edges.
        int regulationIndex = StringUtils.indexOf(spannableStringBuilder, regulationText, 0, 6);
        if (regulationIndex != -1) {
            // The regulation text links to AppConfig.videoPrivacyUrl, and the privacy text below
            // links to AppConfig.privacyUrl.
            spannableStringBuilder.setSpan(new AgreementSpan(regulationText, videoPrivacyUrl), regulationIndex, regulationText.length() + regulationIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        String privacyUrl = AppConfig.privacyUrl;
        int privacyIndex = StringUtils.indexOf(spannableStringBuilder, privacyText, 0, 6);
        if (privacyIndex != -1) {
            spannableStringBuilder.setSpan(new AgreementSpan(privacyText, privacyUrl), privacyIndex, privacyText.length() + privacyIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // The text view gets an immutable SpannedString copy, and LinkMovementMethod is what
        // routes taps on the text to its clickable spans.
        agreementText.setText(new SpannedString(spannableStringBuilder));
        agreementText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public final void initData() {
        LiveData loginSuccess = getViewModel().loginSuccess;
        // The observer is bound to this activity's lifecycle, so it gets updates only while the
        // activity is started and is removed when the activity is destroyed.
        loginSuccess.observe(this, new ObserverWrapper(new LoginClickHandler(this, 0), 1));
    }

    @Override
    public final void initEvent() {
        // Toast and loading values are sent to this activity's toastHandle(EToast) and
        // loadingHandle(boolean) methods, which are named by their JVM signatures.
        getViewModel().getToastLive().observe(this, new ObserverWrapper(new ActivityHandlerRef(1, this, LoginActivity.class, "toastHandle", "toastHandle(Lcom/tellevan/terminal/base/EToast;)V", 0, 1), 1));
        getViewModel().getLoadingLive().observe(this, new ObserverWrapper(new ActivityHandlerRef(1, this, LoginActivity.class, "loadingHandle", "loadingHandle(Z)V", 0, 2), 1));
        // Taps on the agree icon, the login button and the scan button go through
        // Analytics.setClickListener with LoginClickHandler; help and show-password use plain
        // listeners.
        Analytics.setClickListener(getBinding().ivAgree, new LoginClickHandler(this, 1));
        getBinding().etPort.addTextChangedListener(new LoginTextWatcher(this, 0));
        Analytics.setClickListener(getBinding().btnLogin, new LoginClickHandler(this, 2));
        Analytics.setClickListener(getBinding().btnScan, new LoginClickHandler(this, 3));
        getBinding().ivHelp.setOnClickListener(new LoginClickListener(this, 0));
        getBinding().cbShowPwd.setOnClickListener(new LoginClickListener(this, 1));
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // While the guide popup is showing, super is skipped, so Back does not leave the
        // screen. Reading the lazy creates the popup on first use.
        if (keyCode != KeyEvent.KEYCODE_BACK || !((GuidePopup) this.guidePopup.getValue()).isShowing()) {
            return super.onKeyDown(keyCode, keyEvent);
        }
        return false;
    }
}
