/*
 * Surface callbacks for two camera screens, chosen by actionId. 0 serves RealVideoActivity, which
 * opens its camera when the surface is created and tears down encoder and camera when it is
 * destroyed. Any other value serves TapeAct: this class opens camera 0 itself with a 640x480 NV21
 * preview and releases it when the surface goes away.
 */
package app.camera2;

import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.view.SurfaceHolder;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.Intrinsics;

import com.tellevan.terminal.ui.media.RealVideoActivity;
import com.tellevan.terminal.ui.media.TapeAct;

import java.io.IOException;

final public class SurfaceCallbacks
  implements SurfaceHolder.Callback {

  public final int actionId;
  public final AppCompatActivity callbackHost;

  public SurfaceCallbacks(AppCompatActivity callbackHost, int actionId) {
    this.actionId = actionId;
    this.callbackHost = callbackHost;
  }

  @Override
  final public void surfaceCreated(SurfaceHolder surfaceHolder)  {
    AppCompatActivity host = this.callbackHost;
    switch (actionId) {
      case 0:
        try {
          // An IOException here is printed and not rethrown.
          RealVideoActivity.openCamera((RealVideoActivity)host);
        } catch (IOException e) {
          e.printStackTrace();
        }

        break;
      default:
        Intrinsics.checkNotNullParameter(surfaceHolder, "surfaceHolder");
        TapeAct tapeAct = (TapeAct)host;
        // Any camera still held from an earlier surface is released first, so only one handle is
        // open.
        if (tapeAct.camera != null) {
          tapeAct.camera.stopPreview();
          tapeAct.camera.release();
          tapeAct.camera = null;
        }

        try {
          Camera camera = Camera.open(0);
          tapeAct.camera = camera;
          Intrinsics.checkNotNull(camera);
          // The preview format goes in its own setParameters call, before size and focus mode are
          // set on freshly read parameters.
          Camera.Parameters params = camera.getParameters();
          params.setPreviewFormat(ImageFormat.NV21);
          camera.setPreviewDisplay(tapeAct.surfaceHolder);
          camera.setParameters(params);
          Camera.Parameters previewParams = camera.getParameters();
          previewParams.setPreviewSize(640, 480);
          previewParams.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
          camera.setParameters(previewParams);
          // Turns only what is shown on screen by 90 degrees, not the preview frame data.
          camera.setDisplayOrientation(90);
          camera.startPreview();
          camera.cancelAutoFocus();
        } catch (IOException e) {
          e.printStackTrace();
        }
    }
  }

  @Override
  final public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
    switch (actionId) {
      case 0:
        break;
      default:
        Intrinsics.checkNotNullParameter(surfaceHolder, "surfaceHolder");
    }

  }

  @Override
  final public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
    AppCompatActivity host = this.callbackHost;
    switch (actionId) {
      case 0:
        // Removed first so this holder sends no further events to this callback.
        surfaceHolder.removeCallback(this);
        RealVideoActivity realVideoActivity = (RealVideoActivity)host;
        // The encoder is stopped and released before the camera, and mediaFormat is cleared along
        // with it.
        if (realVideoActivity.encoder != null) {
          realVideoActivity.encoder.stop();
          realVideoActivity.encoder.release();
          realVideoActivity.encoder = null;
          realVideoActivity.mediaFormat = null;
        }

        realVideoActivity.releaseCamera();
        break;
      default:
        Intrinsics.checkNotNullParameter(surfaceHolder, "surfaceHolder");
        TapeAct tapeAct = (TapeAct)host;
        if (tapeAct.camera != null) {
          tapeAct.camera.stopPreview();
          tapeAct.camera.release();
          tapeAct.camera = null;
        }

    }

  }

  private void handleSurfaceSize(SurfaceHolder surfaceHolder, int format, int width, int height) {
  }

}
