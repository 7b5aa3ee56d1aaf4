package app.home.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.tellevan.terminal.R;
import com.tellevan.terminal.servces.LocationService;
import com.tellevan.terminal.ui.AgreementActivity;
import com.tellevan.terminal.ui.LogoutActivity;
import com.tellevan.terminal.ui.login.LoginActivity;

import app.audio2.ClientHolder;
import app.audio2.Connector;
import app.bridge.ProviderFactory;
import app.functional.Transformer;
import app.monitor.ActivityStack;
import app.monitor.AppConfig;
import app.monitor.TimeFormats;
import app.ui.dialog.IntervalDialog;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.concurrent.ThreadsKt;

public final class SettingFragmentClickHandler implements Transformer {
    public final int mode;
    public final SettingFragment fragment;

    public SettingFragmentClickHandler(SettingFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    // Modes 0-5 handle clicks; the default mode receives the interval chosen in the dialog.
    @Override
    public final Object apply(Object obj) {
        SettingFragment settingFragment = this.fragment;
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                if (settingFragment.dialog == null) {
                    Context requireContext = settingFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                    settingFragment.dialog = new IntervalDialog(requireContext, new SettingFragmentClickHandler(settingFragment, 6));
                }
                Dialog dialog = settingFragment.dialog;
                if (dialog != null && !dialog.isShowing()) {
                    Dialog dialog2 = settingFragment.dialog;
                    Intrinsics.checkNotNull(dialog2);
                    dialog2.show();
                }
                return Unit.INSTANCE;
            case 1:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                ActivityStack.finishAllActivities();
                Context context = settingFragment.requireContext();
                Intrinsics.checkNotNull(context);
                context.startActivity(new Intent(context, LoginActivity.class));
                ClientHolder holder = ClientHolder.getInstance();
                holder.release();
                Connector connector = holder.connector;
                if (connector != null) {
                    connector.close();
                }
                holder.connector = null;
                Connector fallbackConnector = holder.fallbackConnector;
                if (fallbackConnector != null) {
                    fallbackConnector.close();
                }
                holder.fallbackConnector = null;
                return Unit.INSTANCE;
            case 2:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                Context context2 = settingFragment.requireContext();
                ClientHolder holder2 = ClientHolder.getInstance();
                holder2.release();
                Connector connector3 = holder2.connector;
                if (connector3 != null) {
                    connector3.close();
                }
                holder2.connector = null;
                Connector connector4 = holder2.fallbackConnector;
                if (connector4 != null) {
                    connector4.close();
                }
                holder2.fallbackConnector = null;
                Intrinsics.checkNotNull(context2);
                ActivityStack.exitApp(context2);
                return Unit.INSTANCE;
            case 3:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                Context requireContext2 = settingFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext(...)");
                requireContext2.startActivity(new Intent(requireContext2, LogoutActivity.class));
                return Unit.INSTANCE;
            case 4:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                Context requireContext3 = settingFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext3, "requireContext(...)");
                Intent intent3 = new Intent(requireContext3, AgreementActivity.class);
                intent3.putExtra("Title", settingFragment.getString(R.string.user_agreement));
                intent3.putExtra("URL", AppConfig.userAgreementUrl);
                requireContext3.startActivity(intent3);
                return Unit.INSTANCE;
            case 5:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                Context requireContext4 = settingFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext4, "requireContext(...)");
                Intent intent4 = new Intent(requireContext4, AgreementActivity.class);
                intent4.putExtra("Title", settingFragment.getString(R.string.location_privacy));
                intent4.putExtra("URL", AppConfig.locationPrivacyUrl);
                intent4.putExtra("Action", "去设置");
                requireContext4.startActivity(intent4);
                return Unit.INSTANCE;
            default:
                ((Integer) obj).getClass();
                settingFragment.getBinding().tvInterval.setText(settingFragment.getString(R.string.data_upload_see,
                        TimeFormats.formatDurationChinese(AppConfig.locationInterval)));
                Context requireContext5 = settingFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext5, "requireContext(...)");
                int interval = AppConfig.locationInterval;
                ClientHolder holder3 = ClientHolder.getInstance();
                holder3.release();
                ThreadsKt.thread(true, false, null, null, -1, new ProviderFactory(holder3, 9));
                Intent intent5 = new Intent(requireContext5, LocationService.class);
                intent5.putExtra("interval", interval);
                requireContext5.startForegroundService(intent5);
                return Unit.INSTANCE;
        }
    }
}
