/*
 * Dispatches the settings fragment's clicks by mode. Row taps open the upload-interval dialog,
 * open the login, logout or agreement screens, or exit the app. Switching account and exiting both
 * release the shared ClientHolder, then close and clear its two connectors. Mode 6 is the dialog's
 * callback: it refreshes the interval label, releases the client, runs a ProviderFactory task on a
 * new thread and restarts LocationService with the interval. The dialog is stored on the fragment,
 * so it is built once and dismissed when the fragment is destroyed.
 */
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
    /**
     * Chosen at construction; 0 to 5 are the fragment's rows, and 6 is used only for the dialog
     * callback.
     */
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
                // Created on the first tap with the fragment's context and reused afterwards;
                // requireContext throws if the fragment is detached.
                if (settingFragment.dialog == null) {
                    Context dialogContext = settingFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(dialogContext, "requireContext(...)");
                    settingFragment.dialog = new IntervalDialog(dialogContext, new SettingFragmentClickHandler(settingFragment, 6));
                }
                Dialog dialog = settingFragment.dialog;
                if (dialog != null && !dialog.isShowing()) {
                    Dialog shownDialog = settingFragment.dialog;
                    Intrinsics.checkNotNull(shownDialog);
                    shownDialog.show();
                }
                return Unit.INSTANCE;
            case 1:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                // Unlike mode 2, the login screen is started before the client is released, using
                // the fragment's context.
                ActivityStack.finishAllActivities();
                Context context = settingFragment.requireContext();
                Intrinsics.checkNotNull(context);
                context.startActivity(new Intent(context, LoginActivity.class));
                ClientHolder holder = ClientHolder.getInstance();
                // Release and connector cleanup follow the same sequence as mode 2; each connector
                // field is set to null after closing, so the holder keeps no closed connector.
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
                // Client cleanup runs before exitApp, so connectors are closed while the app is
                // still running.
                Context exitContext = settingFragment.requireContext();
                ClientHolder exitHolder = ClientHolder.getInstance();
                exitHolder.release();
                Connector exitConnector = exitHolder.connector;
                if (exitConnector != null) {
                    exitConnector.close();
                }
                exitHolder.connector = null;
                Connector exitFallbackConnector = exitHolder.fallbackConnector;
                if (exitFallbackConnector != null) {
                    exitFallbackConnector.close();
                }
                exitHolder.fallbackConnector = null;
                Intrinsics.checkNotNull(exitContext);
                ActivityStack.exitApp(exitContext);
                return Unit.INSTANCE;
            case 3:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                Context logoutContext = settingFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(logoutContext, "requireContext(...)");
                // Opens LogoutActivity without finishing anything here.
                logoutContext.startActivity(new Intent(logoutContext, LogoutActivity.class));
                return Unit.INSTANCE;
            case 4:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                Context agreementContext = settingFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(agreementContext, "requireContext(...)");
                Intent agreementIntent = new Intent(agreementContext, AgreementActivity.class);
                // The Title and URL extras carry the localized agreement title and
                // AppConfig.userAgreementUrl.
                agreementIntent.putExtra("Title", settingFragment.getString(R.string.user_agreement));
                agreementIntent.putExtra("URL", AppConfig.userAgreementUrl);
                agreementContext.startActivity(agreementIntent);
                return Unit.INSTANCE;
            case 5:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                Context privacyContext = settingFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(privacyContext, "requireContext(...)");
                Intent privacyIntent = new Intent(privacyContext, AgreementActivity.class);
                privacyIntent.putExtra("Title", settingFragment.getString(R.string.location_privacy));
                privacyIntent.putExtra("URL", AppConfig.locationPrivacyUrl);
                // Only the privacy screen gets the Action extra, whose text reads "go to
                // settings".
                privacyIntent.putExtra("Action", "去设置");
                privacyContext.startActivity(privacyIntent);
                return Unit.INSTANCE;
            default:
                ((Integer) obj).getClass();
                settingFragment.getBinding().tvInterval.setText(settingFragment.getString(R.string.data_upload_see,
                        TimeFormats.formatDurationChinese(AppConfig.locationInterval)));
                Context serviceContext = settingFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(serviceContext, "requireContext(...)");
                // Read once and sent as the interval extra, so the service starts with the same
                // value the label shows.
                int interval = AppConfig.locationInterval;
                ClientHolder reconnectHolder = ClientHolder.getInstance();
                reconnectHolder.release();
                // Kotlin's thread helper starts a non-daemon thread at once, with the default name
                // and priority (priority -1 leaves it unset), and runs the ProviderFactory task
                // with the released holder.
                ThreadsKt.thread(true, false, null, null, -1, new ProviderFactory(reconnectHolder, 9));
                Intent serviceIntent = new Intent(serviceContext, LocationService.class);
                serviceIntent.putExtra("interval", interval);
                // startForegroundService needs API 26 or newer, and the platform requires the
                // started service to call startForeground promptly or the app is stopped.
                serviceContext.startForegroundService(serviceIntent);
                return Unit.INSTANCE;
        }
    }
}
