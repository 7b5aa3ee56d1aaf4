package app.camera2;

import app.db.PhotoDatabase;
import com.tellevan.terminal.objectbox.Photo_;
import app.camera.analysis.CoordinateConverter;
import app.monitor.DeviceUtils;
import kotlin.jvm.internal.Intrinsics;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.tellevan.terminal.objectbox.Photo;
import com.tellevan.terminal.ui.media.NewPhotoAct;

import io.objectbox.query.Query;
import io.objectbox.query.QueryBuilder;
import io.objectbox.query.QueryBuilder.StringOrder;

/**
 * Writes a location fix into the photo row whose path is activity.photoPath, then keeps that row on
 * the activity.
 */
public final class LocationUpdateListener implements AMapLocationListener {
   public final NewPhotoAct activity;
   public final float direction;

   public LocationUpdateListener(NewPhotoAct activity, float direction) {
      this.activity = activity;
      this.direction = direction;
   }

   @Override
   public final void onLocationChanged(AMapLocation location) {
      DeviceUtils.log("方位=====定位结果=============" + location);
      // A failed fix (no permission, no position yet) is no place; the photo waits for the next.
      if (location == null || location.getErrorCode() != 0) {
         return;
      }
      final NewPhotoAct activity = this.activity;
      // converted holds the GPS (WGS-84) coordinates; the raw map ones are stored alongside them.
      double[] converted = CoordinateConverter.convert(location.getLongitude(), location.getLatitude());
      double wgsLongitude = converted[0];
      double wgsLatitude = converted[1];
      double gcjLongitude = location.getLongitude();
      double gcjLatitude = location.getLatitude();
      String path = activity.photoPath;
      // Altitude, speed and the direction passed in are truncated to int, so 12.9 becomes 12.
      int altitude = (int) location.getAltitude();
      int speed = (int) location.getSpeed();
      int direction = (int) this.direction;
      String address = location.getAddress();
      Intrinsics.checkNotNullParameter(path, "path");
      QueryBuilder builder = PhotoDatabase.getPhotoBox().query();
      builder.equal(Photo_.path, path, StringOrder.CASE_SENSITIVE);
      Query query = builder.build();
      Photo photo = (Photo) query.findFirst();
      if (photo != null) {
         photo.setLng(wgsLongitude);
         photo.setLat(wgsLatitude);
         photo.setGlng(gcjLongitude);
         photo.setGlat(gcjLatitude);
         photo.setPath(path);
         photo.setHeight(altitude);
         photo.setSpeed(speed);
         photo.setOrienta(direction);
         // A null address is stored as an empty string.
         photo.setAddress(address == null ? "" : address);
         PhotoDatabase.getPhotoBox().put(photo);
      }
      // Assigned even when null, that is, when no row has this path.
      activity.photo = photo;
   }

}
