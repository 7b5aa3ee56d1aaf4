/*
 * Callback for HomeActivity whose value picks the work, serving activity results, permission
 * prompts, bottom-navigation selection and RxJava events. The main path is the default accept
 * branch: a LocationEvent is converted to another coordinate system, written into the shared
 * GeoPointStore point, packed into a binary location body, framed by GeoPointStore.encode and sent
 * over ClientHolder's TCP client. The fix is then saved to the PhotoDatabase location box and
 * shown on the location and track pages. Other accept values open live video or log out and close
 * the audio connectors.
 */
package app.home.ui;

import android.content.Intent;
import android.view.MenuItem;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import com.amap.api.location.AMapLocation;
import com.google.android.material.navigation.NavigationBarView;
import com.tellevan.terminal.R;
import com.tellevan.terminal.objectbox.Location;
import com.tellevan.terminal.ui.login.LoginActivity;
import com.tellevan.terminal.ui.main.HomeActivity;
import com.tellevan.terminal.ui.media.RealVideoActivity;

import app.audio2.ClientHolder;
import app.audio2.Connector;
import app.audio2.TcpClient;
import app.bridge.HomeFragment;
import app.bridge.ListFragment;
import app.bridge.TrackTabsFragment;
import app.camera.analysis.CoordinateConverter;
import app.concurrent.UiHelper;
import app.db.PhotoDatabase;
import app.frame.GeoPoint;
import app.frame.GeoPointStore;
import app.frame.MessageFactory;
import app.frame.PacketHeader;
import app.location.LocationEvent;
import app.monitor.ActivityStack;
import app.monitor.AppConfig;
import app.monitor.AppUtils;
import app.monitor.DailyStats;
import app.monitor.DeviceUtils;
import app.monitor.StringStore;
import app.monitor.TimeFormats;
import com.permissionx.guolindev.callback.ExplainReasonCallback;
import com.permissionx.guolindev.callback.RequestCallback;
import com.permissionx.guolindev.request.ExplainScope;
import io.reactivex.rxjava3.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import ui.listener.ItemViewHolder;

import java.util.ArrayList;
import java.util.List;

public final class HomeEventHandler implements ActivityResultCallback, ExplainReasonCallback, NavigationBarView.OnItemSelectedListener, RequestCallback, Consumer {
   public final int value;
   public final HomeActivity activity;

   public HomeEventHandler(HomeActivity activity, int value) {
      this.value = value;
      this.activity = activity;
   }

   @Override
   public void onActivityResult(Object o) {
      ActivityResult result = (ActivityResult)o;
      this.activity.startLocation();
   }

   @Override
   public void accept(Object o) {
      // 3 opens live video, 4 logs out, and every other value treats the event as a LocationEvent.
      HomeActivity activity = this.activity;
      switch(this.value){
         case 3: {
            Intrinsics.checkNotNullParameter(o, "it");
            DeviceUtils.logError("打印================打开实时视频");
            // Live video opens only while AppConfig.liveVideoRunning is false.
            if(!AppConfig.liveVideoRunning) {
               activity.startActivity(new Intent(activity, RealVideoActivity.class));
            }

            return;
         }
         case 4: {
            Intrinsics.checkNotNullParameter(o, "it");
            // Every activity is finished first, and login is opened after that.
            ActivityStack.finishAllActivities();
            activity.startActivity(new Intent(activity, LoginActivity.class));
            ClientHolder holder = ClientHolder.getInstance();
            // Each connector is closed and then set to null, so the holder keeps no closed
            // connector afterwards.
            holder.release();
            Connector connector = holder.connector;
            if(connector != null) {
               connector.close();
            }

            holder.connector = null;
            Connector fallbackConnector = holder.fallbackConnector;
            if(fallbackConnector != null) {
               fallbackConnector.close();
            }

            holder.fallbackConnector = null;
            return;
         }
         default: {
            Intrinsics.checkNotNullParameter(o, "any");
            LocationEvent event = (LocationEvent)o;
            AMapLocation location = event.location;
            // An event without a location does nothing at all, not even the toast.
            if(location != null) {
               // convert takes longitude first and returns longitude at index 0 and latitude at
               // index 1; the same array is read again for the database record.
               double[] converted = CoordinateConverter.convert(location.getLongitude(), location.getLatitude());
               double lat = converted[1];
               double lng = converted[0];
               double altitude = location.getAltitude();
               float speed = location.getSpeed();
               // The current point is filled field by field, with the time as its name, before the
               // body is built from it.
               GeoPointStore.current().lat = lat;
               GeoPointStore.current().lng = lng;
               GeoPointStore.current().alt = altitude;
               GeoPointStore.current().speed = speed;
               GeoPoint point = GeoPointStore.current();
               String time = TimeFormats.shortDateTimeFormat.format(Long.valueOf(System.currentTimeMillis()));
               Intrinsics.checkNotNullExpressionValue(time, "format(...)");
               point.name = time;
               GeoPoint current = GeoPointStore.current();
               Intrinsics.checkNotNullParameter(current, "<this>");
               // Body in write order: an int 0, the status bits, latitude and longitude as
               // absolute millionths, altitude and speed as shorts, a zero short and six packed
               // time bytes.
               StringBuffer statusBits = new StringBuffer(MessageFactory.ZERO_BYTES_STRING);
               ByteBuf buf = Unpooled.buffer();
               buf.writeInt(0);
               // '1' at positions 2 and 3 marks a non-positive latitude and longitude
               int lngFlag = current.lng > 0.0D ? 48 : 49;
               int latFlag = current.lat > 0.0D ? 48 : 49;
               // Characters are set before the string is reversed, so each position counts from
               // the other end of the written bits.
               statusBits.setCharAt(1, '1');
               statusBits.setCharAt(2, (char)latFlag);
               statusBits.setCharAt(3, (char)lngFlag);
               statusBits.setCharAt(18, '1');
               statusBits.reverse();
               buf.writeBytes(AppUtils.binaryStringToBytes(4, statusBits.toString()));
               double scale = 1000000;
               // Degrees times one million with the sign dropped: a latitude of -31.5 is written
               // as 31500000, and the sign travels in the status bit.
               buf.writeInt((int)Math.abs(current.lat * scale));
               buf.writeInt((int)Math.abs(current.lng * scale));
               // Altitude is truncated toward zero to whole units.
               buf.writeShort((int)current.alt);
               // Speed comes in m/s and goes out in 1/10 km/h, truncated: 10 m/s gives 360.
               buf.writeShort((int)(current.speed * 36));
               buf.writeShort(0);
               String timeText = current.name;
               int length = timeText.length();
               StringBuffer padded = new StringBuffer(timeText);
               // left-pad the time to 12 digits, then pack two digits per byte
               if(6 > length / 2) {
                  for(int i = 0; i < 12 - length; i++) {
                     padded.insert(0, "0");
                  }
               }

               String digitsText = padded.toString();
               byte[] timeBytes = new byte[6];
               byte[] digits = digitsText.getBytes();

               for(int i = 0; i < 6; i++) {
                  int index = i * 2;
                  byte high = digits[index];
                  byte low = digits[index + 1];
                  // Each digit character is read as a hex nibble, so the pair '3','7' becomes the
                  // byte 0x37.
                  timeBytes[i] = (byte)((byte)(Byte.decode("0x".concat(new String(new byte[]{high}))).byteValue() << 4)
                          ^ Byte.decode("0x".concat(new String(new byte[]{low}))).byteValue());
               }

               buf.writeBytes(timeBytes);
               // The readable bytes are copied out before the buffer is released.
               byte[] body = new byte[buf.readableBytes()];
               buf.readBytes(body);
               buf.release();
               // The header from locationHeaderHolder has its fields overwritten here on every
               // report, with a fresh sequence number each time.
               PacketHeader header = (PacketHeader)MessageFactory.locationHeaderHolder.getValue();
               header.flowSerial = MessageFactory.nextSequence();
               header.messageId = "0200";
               header.phoneNumber = AppConfig.phoneNumber;
               header.body = body;
               ClientHolder holder = ClientHolder.getInstance();
               byte[] packet = GeoPointStore.encode(header);
               TcpClient client = holder.client;
               // With no client the packet is not sent, but the record below is still saved and
               // counted.
               if(client != null) {
                  client.sendBytes(packet);
               }

               if(event.showToast) {
                  UiHelper.showToast(activity, "位置上报成功");
               }

               double convertedLng = converted[0];
               double convertedLat = converted[1];
               double longitude = location.getLongitude();
               double latitude = location.getLatitude();
               String address = location.getAddress();
               // lastLocationTime is updated and also used as the record timestamp.
               long now = PhotoDatabase.lastLocationTime = System.currentTimeMillis();
               // The converted values go in as lat and lng, the raw AMap values as glat and glng. A
               // null address is stored as an empty string.
               Location record = new Location(0L, now, convertedLat, convertedLng, latitude, longitude,
                       address == null ? "" : address, 1, null);
               PhotoDatabase.getLocationBox().put(record);
               // The incremented daily count is also stored under "locationTimes".
               DeviceUtils.put(Integer.valueOf(++DailyStats.locationCount), "locationTimes");
               // Views are touched only while the activity is not paused, and the first page only
               // while that fragment is not paused too.
               if(!activity.paused) {
                  LocationFragment fragment = (LocationFragment)activity.firstPageLazy.getValue();
                  if(!fragment.paused) {
                     // A failure on the first page is logged and does not stop the track list
                     // refresh.
                     try {
                        fragment.getBinding().locationCountText.setText(String.valueOf(DailyStats.locationCount));
                        fragment.updateTimeText();
                     } catch (Exception e) {
                        DeviceUtils.logError("e  " + e.getMessage());
                     }
                  }

                  // After every report, the track list is replaced with all stored records.
                  // Newest first, as the list shows them.
                  ItemViewHolder adapter = ((ListFragment)((TrackTabsFragment)((HomeFragment)activity.secondPageLazy.getValue()).firstTab.getValue()).firstTab.getValue()).getAdapter();
                  // getAll is copied into a new list before asReversed wraps it, so the adapter
                  // gets a reversed view of that copy.
                  ArrayList records = new ArrayList(PhotoDatabase.getLocationBox().getAll());
                  adapter.submitList(kotlin.collections.CollectionsKt.asReversed(records));
               }
            }

            return;
         }
      }
   }

   @Override
   public void onExplainReason(ExplainScope scope, List list) {
      Intrinsics.checkNotNullParameter(scope, "scope");
      // One reason text covers the background location, talk and video requests.
      scope.showRequestReasonDialog(list, this.activity.getString(R.string.app_name) + "后台上报定位，对讲请求，请求视频需要您同意以下权限才能正常使用", "确定", "取消");
   }

   @Override
   public void onResult(boolean allGranted, List grantedList, List deniedList) {
      HomeActivity activity = this.activity;
      if(allGranted) {
         // HomeIsFirst is stored as false whether or not everything was granted.
         DeviceUtils.put(Boolean.FALSE, "HomeIsFirst");
         activity.startLocation();
         return;
      }

      String names = "";
      for(String permission : (List<String>)deniedList) {
         Intrinsics.checkNotNull(permission);
         names = names + StringStore.getOrEmpty(permission) + ",";
      }

      // Drops the trailing comma: denied A and B give "A,B," and then "A,B".
      String trimmed = names.substring(0, names.length() - 1);
      Intrinsics.checkNotNullExpressionValue(trimmed, "substring(...)");
      UiHelper.showMessage(activity, "请同意以下权限: ".concat(trimmed));
      DeviceUtils.put(Boolean.FALSE, "HomeIsFirst");
   }

   @Override
   public boolean onNavigationItemSelected(MenuItem item) {
      Intrinsics.checkNotNullParameter(item, "it");
      int itemId = item.getItemId();
      // h_2 to h_5 map to pages 1 to 4; any other item goes to page 0.
      int page = itemId == R.id.h_2 ? 1
              : itemId == R.id.h_3 ? 2 : itemId == R.id.h_4 ? 3 : itemId == R.id.h_5 ? 4 : 0;
      // false switches the page without the smooth-scroll animation.
      this.activity.getBinding().viewPager.setCurrentItem(page, false);
      // Returning true lets the bottom navigation show the item as selected.
      return true;
   }
}
