/*
 * One object serves every callback step of the QR-scan flow started from the login screen.
 * PermissionX calls it to explain why permissions are needed, to send the user to settings, and
 * with the final result. When every permission is granted it launches ScanQrActivity2 through the
 * activity's result launcher. As an ActivityResultCallback it copies the IP and PORT extras into
 * the login fields. Denials end in a long toast that lists each refused permission.
 */
package app.login;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.permissionx.guolindev.callback.ExplainReasonCallback;
import com.permissionx.guolindev.callback.ForwardToSettingsCallback;
import com.permissionx.guolindev.callback.RequestCallback;
import com.permissionx.guolindev.request.ExplainScope;
import com.permissionx.guolindev.request.ForwardScope;
import com.tellevan.terminal.R;
import com.tellevan.terminal.ui.login.LoginActivity;
import com.tellevan.terminal.ui.main.ScanQrActivity2;
import app.concurrent.UiHelper;
import app.monitor.StringStore;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class LoginPermissionCallback implements ExplainReasonCallback, ForwardToSettingsCallback, RequestCallback, ActivityResultCallback {
    public final LoginActivity activity;

    public LoginPermissionCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(Object result) {
        ActivityResult activityResult = (ActivityResult) result;
        Intrinsics.checkNotNullParameter(activityResult, "result");
        // A result with no Intent leaves the fields unchanged; a missing extra becomes an empty
        // string and clears its field.
        Intent intent = activityResult.getData();
        if (intent != null) {
            String ip = intent.getStringExtra("IP");
            if (ip == null) {
                ip = "";
            }
            String port = intent.getStringExtra("PORT");
            if (port == null) {
                port = "";
            }
            LoginActivity loginActivity = this.activity;
            loginActivity.getBinding().etIp.setText(ip);
            loginActivity.getBinding().etPort.setText(port);
            // Moves the cursor to the end of the port text.
            loginActivity.getBinding().etPort.setSelection(loginActivity.getBinding().etPort.length());
        }
    }

    @Override
    public void onExplainReason(ExplainScope scope, List permissions) {
        Intrinsics.checkNotNullParameter(scope, "scope");
        // The app name is put before a fixed message, and the platform OK string labels the
        // confirm button; onForwardToSettings builds its dialog the same way.
        scope.showRequestReasonDialog(permissions, this.activity.getString(R.string.app_name) + "扫码填充需要您同意以下权限才能正常使用", this.activity.getString(android.R.string.ok));
    }

    @Override
    public void onResult(boolean allGranted, List grantedList, List deniedList) {
        if (allGranted) {
            Intent intent = new Intent(this.activity, ScanQrActivity2.class);
            this.activity.resultLauncher.launch(intent);
            return;
        }
        // Each denied permission's text from StringStore is added with a trailing comma, and
        // substring removes the last comma. For example, denials A and B build "A,B," and the
        // toast shows "A,B".
        String names = "";
        Iterator it = deniedList.iterator();
        while (it.hasNext()) {
            String permission = (String) it.next();
            Intrinsics.checkNotNull(permission);
            names = names + StringStore.getOrEmpty(permission) + ",";
        }
        String substring = names.substring(0, names.length() - 1);
        Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
        UiHelper.showLongToast(this.activity, "请同意以下权限: ".concat(substring));
    }

    @Override
    public void onForwardToSettings(ForwardScope scope, List permissions) {
        Intrinsics.checkNotNullParameter(scope, "scope");
        scope.showForwardToSettingsDialog(permissions, this.activity.getString(R.string.app_name) + "扫码需要您同意以下权限才能正常使用", this.activity.getString(android.R.string.ok));
    }
}
