/*
 * Drives the NewPhotoAct screen: one class serves its close button, the upload-result observer,
 * the capture result and the direction sensor, and each instance is fixed to one action by
 * actionId. A capture copies the image into a cache file, stores a Photo row keyed by that file's
 * path and asks for a location. The direction action then builds or reuses the AMap client with a
 * LocationUpdateListener that fills in the same row. The state they share lives on the activity:
 * photoPath, locating, locationClient and locationOption.
 */
package app.camera2;

import app.ui.click.ForegroundResetTask;
import app.db.PhotoDatabase;
import com.tellevan.terminal.objectbox.Photo_;
import app.functional.Transformer;
import app.monitor.AppUtils;
import app.monitor.DailyStats;
import app.monitor.DeviceUtils;
import kotlin.Unit;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;

import android.net.Uri;
import android.view.View;

import androidx.camera.view.PreviewView;
import androidx.lifecycle.Observer;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.tellevan.terminal.MApp;
import com.tellevan.terminal.R;
import com.tellevan.terminal.objectbox.Photo;
import com.tellevan.terminal.ui.media.NewPhotoAct;

import io.objectbox.query.Query;
import io.objectbox.query.QueryBuilder;
import io.objectbox.query.QueryBuilder.StringOrder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * One Transformer for several activity actions. actionId 0 closes, 1 handles an upload result, 2
 * imports a captured image, and any other value takes a Float that becomes the photo's direction and
 * starts location.
 */
public final class NewPhotoActHandler implements Transformer, Observer {
  public final int actionId;
  public final NewPhotoAct activity;

  public NewPhotoActHandler(NewPhotoAct activity, int actionId) {
    this.actionId = actionId;
    this.activity = activity;
  }

  /**
   * Every branch returns Unit.INSTANCE; the input is cast to the type its branch expects (View,
   * Boolean, Uri or Float), so a mismatched input throws ClassCastException.
   */
  @Override public final Object apply(Object input) {
    final NewPhotoAct activity = this.activity;
    switch (actionId) {
      case 0:
        Intrinsics.checkNotNullParameter((View)input, "it");
        // The client is stopped and destroyed and both fields are cleared before finishing, so a
        // later direction action would build a fresh client.
        AMapLocationClient client = activity.locationClient;
        if (client != null) {
          client.stopLocation();
          client.onDestroy();
        }
        activity.locationClient = null;
        activity.locationOption = null;
        activity.finish();
        return Unit.INSTANCE;
      case 1:
        activity.dismissDialog();
        // The dialog is dismissed either way. Only on true is locating reset and the photo at
        // activity.photoPath marked uploaded.
        if (((Boolean)input).booleanValue()) {
          String path = activity.photoPath;
          activity.locating = false;
          Intrinsics.checkNotNullParameter(path, "path");
          QueryBuilder builder = PhotoDatabase.getPhotoBox().query();
          builder.equal(Photo_.path, path, StringOrder.CASE_SENSITIVE);
          Query query = builder.build();
          Photo photo = (Photo)query.findFirst();
          if (photo != null) {
            photo.markUploaded();
            PhotoDatabase.getPhotoBox().put(photo);
          }

          activity.getBinding().takePhotoButton.setImageResource(R.drawable.ic_take_photo);
          return Unit.INSTANCE;
        }

        return Unit.INSTANCE;
      case 2:
        Uri uri = (Uri)input;
        // A null Uri leaves everything unchanged and still returns Unit.
        if (uri != null) {
          PreviewView preview = activity.getBinding().previewView;
          preview.postDelayed(new ForegroundResetTask(preview, 0), 100L);
          // locating is set and the shutter icon turns busy before the copy starts; action 1 with
          // true is what sets both back.
          activity.locating = true;
          activity.getBinding().takePhotoButton.setImageResource(R.drawable.ic_media_busy);
          File photoFile;
          try {
            // Each capture gets its own temp file in the cache directory.
            photoFile = File.createTempFile("camera", ".jpg", activity.getCacheDir());
            InputStream source = activity.getContentResolver().openInputStream(uri);
            if (source != null) {
              // copy the captured image into the temp file, closing both streams
              try {
                FileOutputStream output = new FileOutputStream(photoFile);
                try {
                  byte[] buffer = new byte[8192];
                  for (int read = source.read(buffer); read >= 0; read = source.read(buffer)) {
                    output.write(buffer, 0, read);
                  }
                } catch (Throwable e) {
                  // On failure the stream is closed with the error attached and the error
                  // rethrown, so neither stream stays open.
                  CloseableKt.closeFinally(output, e);
                  throw e;
                }
                output.close();
              } catch (Throwable e) {
                CloseableKt.closeFinally(source, e);
                throw e;
              }
              source.close();
            }
          } catch (IOException e) {
            // Rethrown unchanged as an undeclared checked exception, since apply cannot declare
            // IOException; nothing after this runs, so no row is stored.
            throw rethrow(e);
          }

          Intrinsics.checkNotNull(photoFile);
          // The absolute temp path becomes the key: action 1 and LocationUpdateListener both find
          // the row by an exact, case-sensitive match on it.
          activity.photoPath = photoFile.getAbsolutePath();
          DeviceUtils.put(++DailyStats.photoCount, "photoNum");
          String savedPath = activity.photoPath;
          Intrinsics.checkNotNullParameter(savedPath, "path");
          long time = PhotoDatabase.lastPhotoTime = System.currentTimeMillis();
          Photo photo = new Photo(0L, time, savedPath, 0, 0, 0, false, 0.0, 0.0, 0.0, 0.0, null, 4089, null);
          PhotoDatabase.getPhotoBox().put(photo);
          // The row starts with zero location values; they are filled in only when a fix reaches
          // LocationUpdateListener for this same path.
          activity.requestLocation();
        }

        return Unit.INSTANCE;
      default:
        DeviceUtils.log("\u65b9\u4f4d==================" + ((Float)input).floatValue());
        LocationUpdateListener locationListener = new LocationUpdateListener(activity, ((Float)input).floatValue());
        // Built once and then kept on the activity: a single fix per start, with cached positions
        // allowed.
        if (activity.locationOption == null) {
            AMapLocationClientOption option = new AMapLocationClientOption();
            option.setOnceLocation(true);
            option.setLocationCacheEnable(true);
            activity.locationOption = option;
        }

        AMapLocationClient locationClient = activity.locationClient;
        // The client is created once; each call gives it this call's listener and direction.
        if (locationClient == null) {
            MApp app = AppUtils.app;
            // Without an application context in AppUtils.app no client can be built, so this
            // throws instead.
            if (app == null) {
                throw new ExceptionInInitializerError("AppContext 没有初始化");
            }

            locationClient = new AMapLocationClient(app);
            locationClient.setLocationOption(activity.locationOption);
        }
        locationClient.setLocationListener(locationListener);

        activity.locationClient = locationClient;
        // Stopping first restarts the one-shot request, so each direction value triggers a new fix
        // with its own listener.
        locationClient.stopLocation();
        locationClient.startLocation();
        return Unit.INSTANCE;
      }
  }

  /** The uploadDone observer: action 1. */
  @Override public final void onChanged(Object uploaded) {
    // apply dispatches on this instance's actionId, not on the caller, so the instance must be
    // built with actionId 1 for the Boolean input to be read correctly.
    apply(uploaded);
  }

  /** The phone's direction from the orientation sensor, or 0 without one: action 3. */
  public final void onSensorValue(Float direction) {
    // Reaches the direction branch only on an instance whose actionId is not 0, 1 or 2.
    apply(direction);
  }

  /** Throws a checked exception without declaring it. */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is erased and checks nothing, so the original throwable propagates as it is;
    // the RuntimeException return type only lets callers write throw.
    throw (T) thrown;
  }
}
