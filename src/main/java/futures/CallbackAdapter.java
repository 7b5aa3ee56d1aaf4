package futures;

import app.login.LoginPermissionCallback;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.tellevan.terminal.ui.media.NewPhotoAct;

/**
 * A target with a kind: the list screens' item clicks (4 photos, 5 videos, 11 messages, run by
 * ui.listener.ItemClickListener) and activity results (10 the photo screen back from the location
 * settings, 28 the login's scanner). A kind that does not match its target fails with
 * ClassCastException.
 */
public final class CallbackAdapter implements ActivityResultCallback {
    public final int kind;
    public final Object target;

    public CallbackAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onActivityResult(Object result) {
        ActivityResult permissionResult;
        Object target = this.target;
        switch (this.kind) {
            case 10:
                permissionResult = (ActivityResult) result;
                NewPhotoAct newPhotoAct = (NewPhotoAct) target;
                // Kind 10 asks for location regardless of the permission result.
                newPhotoAct.requestLocation();
                return;
            default:
                permissionResult = (ActivityResult) result;
                // -1 is Android's Activity.RESULT_OK. Any other result code is dropped.
                if (permissionResult.getResultCode() == -1) {
                    ((LoginPermissionCallback) target).onActivityResult(permissionResult);
                }
                return;
        }
    }
}
