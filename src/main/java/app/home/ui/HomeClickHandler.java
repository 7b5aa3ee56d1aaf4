/*
 * Click handler for LocationFragment whose value selects the action: 0 dispatches the fragment's
 * current location as a LocationEvent on the Analytics event bus, 1 requests the location
 * permissions, and any other value requests the media, audio and camera permissions. Both
 * permission requests show their reason first and pass the outcome to HomeCallback instances tied
 * to the same fragment. Every branch returns Unit, since the click yields no value.
 */
package app.home.ui;

import android.os.Build;
import android.view.View;

import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.request.PermissionBuilder;

import app.zoom.DispatchAdapter;
import kotlin.collections.CollectionsKt;
import app.functional.Transformer;
import app.location.LocationEvent;
import app.location.LocationEvents;
import kotlin.jvm.internal.Intrinsics;
import app.ui.Analytics;

import java.util.ArrayList;

public final class HomeClickHandler implements Transformer {
   public final int value;
   public final LocationFragment fragment;

   public HomeClickHandler(LocationFragment fragment, int value) {
      this.value = value;
      this.fragment = fragment;
   }

   @Override
   public final Object apply(Object o) {
      LocationFragment fragment = this.fragment;
      int value = this.value;
      View view = (View)o;
      switch(value){
         case 0: {
            Intrinsics.checkNotNullParameter(view, "it");
            // fragment.location is whatever HomeLocationListener last stored on the fragment.
            Analytics.eventBus().dispatch(LocationEvents.CHANGED, new LocationEvent(fragment.location, true));
            return kotlin.Unit.INSTANCE;
         }
         case 1: {
            Intrinsics.checkNotNullParameter(view, "it");
            ArrayList permissions = CollectionsKt.arrayListOf(new String[]{"android.permission.ACCESS_FINE_LOCATION",
                    "android.permission.ACCESS_COARSE_LOCATION"});
            PermissionBuilder request = PermissionX.init(fragment).permissions(permissions);
            // The reason dialog is shown before the system prompt, not only after a denial.
            request.explainReasonBeforeRequest = true;
            // HomeCallback value 7 explains the request, and value 1 starts location once granted
            // or lists the denied permissions.
            request.explainReasonCallback = new HomeCallback(fragment, 7);
            request.forwardToSettingsCallback = new DispatchAdapter(2);
            request.request(new HomeCallback(fragment, 1));
            return kotlin.Unit.INSTANCE;
         }
         default: {
            Intrinsics.checkNotNullParameter(view, "it");
            // From API 33 media read access is requested in place of external-storage write
            // access.
            ArrayList permissions = CollectionsKt.arrayListOf(new String[]{Build.VERSION.SDK_INT >= 33
                    ? "android.permission.READ_MEDIA_VIDEO" : "android.permission.WRITE_EXTERNAL_STORAGE",
                    "android.permission.RECORD_AUDIO", "android.permission.CAMERA"});
            PermissionBuilder request = PermissionX.init(fragment).permissions(permissions);
            request.explainReasonBeforeRequest = true;
            // Value 2 selects the media wording in HomeCallback.onExplainReason.
            request.explainReasonCallback = new HomeCallback(fragment, 2);
            request.forwardToSettingsCallback = new DispatchAdapter(3);
            // Value 3 shows mediaChoiceDialog when everything is granted and otherwise lists the denied
            // permissions.
            request.request(new HomeCallback(fragment, 3));
            return kotlin.Unit.INSTANCE;
         }
      }
   }
}
