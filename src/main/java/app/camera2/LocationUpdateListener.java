package app.camera2;

import database.PhotoDatabase;
import database.PhotoFields;
import app.camera.analysis.CoordinateConverter;
import app.monitor.DeviceUtils;
import queries.PhotoQuery;
import runtime.Checks;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.tellevan.terminal.objectbox.Photo;
import com.tellevan.terminal.ui.media.NewPhotoAct;

import io.objectbox.query.Query;
import io.objectbox.query.QueryBuilder;

/**
 * Writes a location fix into the photo row whose path is activity.address, then keeps that row on
 * the activity.
 */
public final class LocationUpdateListener implements AMapLocationListener {
   public final NewPhotoAct activity;
   public final float accuracy;

   public LocationUpdateListener(NewPhotoAct activity, float accuracy) {
      this.activity = activity;
      this.accuracy = accuracy;
   }

   @Override
   public final void onLocationChanged(AMapLocation location) {
      int defaultFlag = NewPhotoAct.DEFAULT_FLAG;
      DeviceUtils.log("方位=====定位结果=============" + location);
      final NewPhotoAct activity = this.activity;
      // converted holds the map coordinates; the raw ones are stored alongside them.
      double[] converted = CoordinateConverter.convert(location.getLongitude(), location.getLatitude());
      double mapLongitude = converted[0];
      double mapLatitude = converted[1];
      double longitude = location.getLongitude();
      double latitude = location.getLatitude();
      String path = activity.address;
      // Altitude, speed and the direction passed in are truncated to int, so 12.9 becomes 12.
      int altitude = (int) location.getAltitude();
      int speed = (int) location.getSpeed();
      int direction = (int) this.accuracy;
      String address = location.getAddress();
      Checks.checkNotNullParameter(path, "path");
      QueryBuilder builder = PhotoDatabase.box().f();
      builder.b(PhotoFields.path, path);
      Query query = builder.a();
      Photo photo = (Photo) query.e(new PhotoQuery(query, 0));
      if (photo != null) {
         photo.setMapLongitude(mapLongitude);
         photo.setMapLatitude(mapLatitude);
         photo.setLongitude(longitude);
         photo.setLatitude(latitude);
         photo.setPath(path);
         photo.setAltitude(altitude);
         photo.setSpeed(speed);
         photo.setDirection(direction);
         // A null address is stored as an empty string.
         photo.setAddress(address == null ? "" : address);
         PhotoDatabase.box().e(photo);
      }
      // Assigned even when null, that is, when no row has this path.
      activity.photo = photo;
   }

}
