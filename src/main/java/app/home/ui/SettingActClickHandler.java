/*
 * Routes the settings activity's clicks by mode. Mode 0 opens the upload-interval dialog, 1
 * returns to login and 2 exits the app; any other mode refreshes the interval label after the
 * dialog reports a choice. The dialog is created once, stored on the activity and given a mode 3
 * handler as its callback.
 */
package app.home.ui;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.tellevan.terminal.R;
import com.tellevan.terminal.ui.login.LoginActivity;
import com.tellevan.terminal.ui.main.SettingAct;

import app.functional.Transformer;
import app.monitor.ActivityStack;
import app.monitor.AppConfig;
import app.monitor.TimeFormats;
import app.ui.dialog.IntervalDialog;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class SettingActClickHandler implements Transformer {
    /**
     * Fixed at construction; picks the branch that apply runs.
     */
    public final int mode;
    public final SettingAct activity;

    public SettingActClickHandler(SettingAct activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    // Modes 0-2 handle clicks; the default mode receives the interval chosen in the dialog.
    @Override
    public final Object apply(Object obj) {
        SettingAct settingAct = this.activity;
        switch (this.mode) {
            case 0:
                View intervalView = (View) obj;
                Intrinsics.checkNotNullParameter(intervalView, "it");
                // Lazy creation keeps one dialog per activity, so repeated taps reuse it.
                if (settingAct.dialog == null) {
                    settingAct.dialog = new IntervalDialog(settingAct, new SettingActClickHandler(settingAct, 3));
                }
                Dialog dialog = settingAct.dialog;
                // show is called only when the dialog is not already visible.
                if (dialog != null && !dialog.isShowing()) {
                    Dialog shownDialog = settingAct.dialog;
                    Intrinsics.checkNotNull(shownDialog);
                    shownDialog.show();
                }
                return Unit.INSTANCE;
            case 1:
                View accountView = (View) obj;
                Intrinsics.checkNotNullParameter(accountView, "it");
                // Activities on the stack are finished first, and LoginActivity is then started
                // from this one.
                ActivityStack.finishAllActivities();
                settingAct.startActivity(new Intent(settingAct, LoginActivity.class));
                return Unit.INSTANCE;
            case 2:
                View exitView = (View) obj;
                Intrinsics.checkNotNullParameter(exitView, "it");
                ActivityStack.exitApp(settingAct);
                return Unit.INSTANCE;
            default:
                ((Integer) obj).getClass();
                settingAct.getBinding().dataUploadText.setText(settingAct.getString(R.string.data_upload_see,
                        TimeFormats.formatDurationChinese(AppConfig.locationInterval)));
                return Unit.INSTANCE;
        }
    }
}
