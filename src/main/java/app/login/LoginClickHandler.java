/*
 * Handles the login screen's callbacks, one kind per action. On login success it stores two flags
 * and moves to HomeActivity. The agreement toggle flips a flag on the view model and mirrors it on
 * the check image. The login action checks agreement, the network and each field in turn, then
 * starts ConnectTask on a new thread. The scan action requests camera and media permissions
 * through PermissionX, and LoginPermissionCallback handles the explain, settings and result steps.
 */
package app.login;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import app.concurrent.UiHelper;
import app.monitor.DeviceUtils;
import app.monitor.NetworkMonitor;
import com.permissionx.guolindev.PermissionMediator;
import com.permissionx.guolindev.request.PermissionBuilder;
import com.tellevan.terminal.R;
import com.tellevan.terminal.base.BaseViewModel;
import com.tellevan.terminal.ui.login.LoginActivity;
import com.tellevan.terminal.ui.main.HomeActivity;
import kotlin.concurrent.ThreadsKt;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/** Login screen actions: 0 login success, 1 agreement toggle, 2 login button, other QR scan. */
public final class LoginClickHandler implements Function1 {
    public final int kind;
    public final LoginActivity activity;

    public LoginClickHandler(LoginActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        LoginActivity activity = this.activity;
        switch (this.kind) {
            case 0: {
                DeviceUtils.put(true, "isAuto");
                DeviceUtils.put(true, "isNewAgree");
                activity.startActivity(new Intent(activity, HomeActivity.class));
                // Calling finish after startActivity removes the login screen from the back stack,
                // so going back from HomeActivity does not return to it.
                activity.finish();
                return Unit.INSTANCE;
            }

            case 1: {
                Intrinsics.checkNotNullParameter(((View) obj), "it");
                // The flag lives on the view model, and ivAgree's selected state is set from it
                // after each toggle, so the image stays in step with the flag.
                activity.getViewModel().agreed = !activity.getViewModel().agreed;
                activity.getBinding().ivAgree.setSelected(activity.getViewModel().agreed);
                return Unit.INSTANCE;
            }

            case 2: {
                Intrinsics.checkNotNullParameter(((View) obj), "it");
                // The checks run in this order: agreement, network availability, then empty ip,
                // port, account and password. The first failure shows its toast and stops the
                // login.
                if (!activity.getViewModel().agreed) {
                    UiHelper.showToast(activity, R.string.agree_first);
                } else {
                    String ip = activity.getBinding().etIp.getText().toString();
                    // Port and account are read through String.valueOf rather than toString(), so
                    // a null getText does not throw at this point.
                    String port = String.valueOf(activity.getBinding().etPort.getText());
                    String user = String.valueOf(activity.getBinding().etAccount.getText());
                    String pwd = activity.getBinding().etPwd.getText().toString();
                    // The network check comes before field validation, so an offline device gets
                    // the network toast even when fields are empty.
                    if (!((NetworkMonitor) activity.networkMonitor.getValue()).isAvailable()) {
                        UiHelper.showToast(activity, "网络连接失败，请检测您的网络");
                    } else {
                        BaseViewModel vm = activity.getViewModel();
                        Intrinsics.checkNotNullParameter(ip, "ip");
                        Intrinsics.checkNotNullParameter(pwd, "pwd");
                        if (ip.length() == 0) {
                            vm.toast(R.string.empty_ip);
                        } else if (port.length() == 0) {
                            vm.toast(R.string.empty_port);
                        } else if (user.length() == 0) {
                            vm.toast(R.string.empty_phone);
                        } else if (pwd.length() == 0) {
                            vm.toast(R.string.empty_pwd);
                        } else {
                            // The fields are read again here, and these new values are the ones
                            // handed to ConnectTask.
                            String ipValue = activity.getBinding().etIp.getText().toString();
                            String portValue = String.valueOf(activity.getBinding().etPort.getText());
                            String userValue = String.valueOf(activity.getBinding().etAccount.getText());
                            String pwdValue = activity.getBinding().etPwd.getText().toString();
                            ConnectTask task = new ConnectTask(activity, ipValue, portValue, userValue, pwdValue);
                            // The arguments are start true, daemon false, no class loader, no name
                            // and priority -1 (left unset), so ConnectTask starts at once on a new
                            // non-daemon thread.
                            ThreadsKt.thread(true, false, null, null, -1, task);
                        }
                    }
                }
                return Unit.INSTANCE;
            }

            default: {
                Intrinsics.checkNotNullParameter(((View) obj), "it");
                ArrayList permissions = new ArrayList();
                permissions.add("android.permission.CAMERA");
                // From Android 13 (TIRAMISU), storage access is requested as the media image and
                // video permissions; older versions ask for WRITE_EXTERNAL_STORAGE. Camera is
                // requested on every version.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    permissions.add("android.permission.READ_MEDIA_IMAGES");
                    permissions.add("android.permission.READ_MEDIA_VIDEO");
                } else {
                    permissions.add("android.permission.WRITE_EXTERNAL_STORAGE");
                }
                PermissionMediator mediator = new PermissionMediator(activity);
                PermissionBuilder request = mediator.permissions(permissions);

                // With this flag set, PermissionX shows the explain dialog before the system
                // prompt, not only after a denial.
                request.explainReasonBeforeRequest = true;
                // Three separate LoginPermissionCallback instances serve as the explain,
                // forward-to-settings and result callbacks; each holds only the activity, so they
                // behave the same.
                request.explainReasonCallback = new LoginPermissionCallback(activity);
                request.forwardToSettingsCallback = new LoginPermissionCallback(activity);
                request.request(new LoginPermissionCallback(activity));
                return Unit.INSTANCE;
            }
        }
    }
}
