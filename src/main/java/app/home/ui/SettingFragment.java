/*
 * Settings screen fragment that fills its labels from AppConfig and wires six rows to
 * SettingFragmentClickHandler, one mode per row. It also holds the interval dialog, which the
 * handler creates on demand and this fragment dismisses on destroy.
 */
package app.home.ui;

import android.app.Dialog;

import com.tellevan.terminal.R;
import com.tellevan.terminal.base.BaseFragment;

import app.monitor.AppConfig;
import app.monitor.TimeFormats;
import app.ui.Analytics;
import app.ui.dialog.IntervalDialog;
import com.tellevan.terminal.databinding.FragmentSettingBinding;

public final class SettingFragment extends BaseFragment<FragmentSettingBinding> {
    public IntervalDialog dialog;

    public SettingFragment() {
        super(SettingFragmentBindingInflater.INSTANCE);
    }

    @Override
    public final void initData() {
    }

    @Override
    public final void initEvent() {
        getBinding().tvSessionKey.setText(AppConfig.phoneNumber);
        // Modes map to rows: 0 interval, 1 switch account, 2 exit, 3 logout, 4 user agreement, 5
        // location service.
        Analytics.setClickListener(getBinding().tvInterval, new SettingFragmentClickHandler(this, 0));
        Analytics.setClickListener(getBinding().tvSwitchAccount, new SettingFragmentClickHandler(this, 1));
        Analytics.setClickListener(getBinding().tvExit, new SettingFragmentClickHandler(this, 2));
        Analytics.setClickListener(getBinding().tvLogout, new SettingFragmentClickHandler(this, 3));
        Analytics.setClickListener(getBinding().tvUserAgreement, new SettingFragmentClickHandler(this, 4));
        Analytics.setClickListener(getBinding().tvLocationService, new SettingFragmentClickHandler(this, 5));
    }

    @Override
    public final void initView() {
        // Shows the current interval, formatted by TimeFormats, inside the data_upload_see string;
        // mode 6 of the handler repeats this after a new choice.
        getBinding().tvInterval.setText(getString(R.string.data_upload_see,
                TimeFormats.formatDurationChinese(AppConfig.locationInterval)));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        Dialog dialog = this.dialog;
        // A visible dialog is dismissed and the reference cleared, so the destroyed fragment keeps
        // no dialog.
        if (dialog != null && dialog.isShowing()) {
            Dialog shownDialog = this.dialog;
            if (shownDialog != null) {
                shownDialog.dismiss();
            }
        }
        this.dialog = null;
    }
}
