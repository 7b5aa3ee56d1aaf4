package app.tasks;

import app.login.ResultPopup;

import android.util.Log;
import android.widget.TextView;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;

import app.auth.FtpTimeoutCallback;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.tellevan.terminal.base.ResultInfo;
import com.tellevan.terminal.base.UpdateInfo;
import com.tellevan.terminal.ui.main.HomeActivity;

import java.util.ArrayList;
import java.util.Objects;

import com.tellevan.terminal.databinding.PopupUpdateBinding;

import app.bridge.TrackPlaybackFragment;
import app.camera2.NewPhotoActHandler;

import kotlin.Lazy;
import kotlin.collections.ArrayAsCollection;
import kotlin.jvm.internal.Intrinsics;

/**
 * One Runnable type for many small jobs. The action selects a branch and fixes the expected types
 * of target and argument, and a mismatch throws ClassCastException. Any action not listed, such as
 * 29, runs the final else branch: the photo screen's saved picture.
 */
public final class TaskRunner implements Runnable {
    public final int action;
    public final Object target;
    public final Object argument;

    public TaskRunner(int action, Object target, Object argument) {
        this.action = action;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        //noinspection IfCanBeSwitch
        if (action == 5) {
            // Points are ignored while playback is running.
            TrackPlaybackFragment fragment = (TrackPlaybackFragment) target;
            if (!fragment.isPlaying) {
                Polyline route = fragment.route;
                LatLng point = (LatLng) argument;
                if (route == null) {
                    PolylineOptions options = fragment.getRouteOptions();
                    // The first point creates the polyline holding only that point, and the camera
                    // moves to it.
                    options.setPoints(new ArrayList(new ArrayAsCollection(new LatLng[]{point}, true)));
                    AMap map = fragment.map;
                    fragment.route = map != null ? map.addPolyline(fragment.getRouteOptions()) : null;
                    AMap map2 = fragment.map;
                    Intrinsics.checkNotNull(map2);
                    map2.animateCamera(CameraUpdateFactory.newLatLng(point));
                }  else {
                    // Later points are appended to the shared options, which are then reapplied to
                    // the existing polyline.
                    fragment.getRouteOptions().add(point);
                    Polyline polyline = fragment.route;
                    if (polyline != null) {
                        polyline.setOptions(fragment.getRouteOptions());
                    }
                }
            }
        }  else if (action == 6) {
            // Shows the update popup at the window origin, then fills in the description and
            // version name from the update result.
            HomeActivity activity = (HomeActivity) target;
            Lazy popupLazy = activity.fourthPageLazy;
            ((ResultPopup) popupLazy.getValue()).showAtLocation(activity.getWindow().getDecorView(), 0, 0, 0);
            ResultPopup resultPopup = (ResultPopup) popupLazy.getValue();
            ResultInfo result = ((UpdateInfo) argument).getResult();
            resultPopup.result = result;
            PopupUpdateBinding binding = resultPopup.binding;
            TextView shtvUpdateDesc = binding.tvUpdateDesc;
            Intrinsics.checkNotNull(result);
            shtvUpdateDesc.setText(result.getUpdateDesc());
            ResultInfo result2 = resultPopup.result;
            Intrinsics.checkNotNull(result2);
            String versionName = result2.getVersionName();
            ((TextView) binding.tvVersionName).setText(versionName);
        }  else if (action == 28) {
            String logMessage;
            StringBuilder sb;
            FtpTimeoutCallback value = (FtpTimeoutCallback) target;
            ImageCaptureException exception = (ImageCaptureException) argument;
            // A missing callback throws IllegalStateException. Otherwise the exception is only
            // logged and no callback is invoked.
            if (value == null) {
                String message = "One and only one callback is allowed.";
                throw new IllegalStateException(message);
            }
            Intrinsics.checkNotNullParameter(exception, "exception");
            String tag = "XX";
            sb = new StringBuilder();
            logMessage = sb.append("Photo capture exception: ").append(exception).toString();
            Log.e(tag, logMessage);
        }  else {
            // Success path. Both the callback and the saved result must be non-null; the saved Uri
            // goes to the handler, then success is logged.
            FtpTimeoutCallback callback = (FtpTimeoutCallback) target;
            Objects.requireNonNull(callback);
            ImageCapture.OutputFileResults savedResult = (ImageCapture.OutputFileResults) argument;
            Objects.requireNonNull(savedResult);
            ((NewPhotoActHandler) callback.value).apply(savedResult.getSavedUri());
            Log.d("XX", "Photo capture succeeded: " + savedResult.getSavedUri());
        }
    }
}
