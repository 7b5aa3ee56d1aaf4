package app.home.ui;

import android.os.Build;
import android.view.View;

import com.amap.api.col._3nl.N0_2;

import app.callback.DefaultDeniedCallback;
import app.collections.ListUtils;
import app.functional.Transformer;
import app.location.LocationEvent;
import app.location.LocationEventKeys;
import app.request.ViewModelHolder;
import app.runtime.Checks;
import app.ui.Analytics;
import app.ui.EventBus;

import java.util.ArrayList;

/**
 * The value picks the action: 0 submits the stored location, 1 requests location permissions, and
 * any other value requests media, audio and camera permissions.
 */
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
            Checks.checkNotNullParameter(view, "it");
            Object lock = EventBus.lock;
            Analytics.getBus().dispatch(LocationEventKeys.LOCATION, new LocationEvent(fragment.location, true));
            return o2.i_2.c;
         }
         case 1: {
            Checks.checkNotNullParameter(view, "it");
            ArrayList permissions = ListUtils.listOf(new String[]{"android.permission.ACCESS_FINE_LOCATION",
                    "android.permission.ACCESS_COARSE_LOCATION"});
            N0_2 mediator = new N0_2(7);
            mediator.c = fragment;
            ViewModelHolder request = mediator.y(permissions);
            request.showRationale = true;
            // HomeCallback value 7 starts location once granted, and value 1 reports the result or
            // lists the denied permissions.
            request.grantedCallback = new HomeCallback(fragment, 7);
            request.deniedCallback = new DefaultDeniedCallback(2);
            request.onResult(new HomeCallback(fragment, 1));
            return o2.i_2.c;
         }
         default: {
            Checks.checkNotNullParameter(view, "it");
            // API 33 and above ask for READ_MEDIA_VIDEO; lower levels ask for
            // WRITE_EXTERNAL_STORAGE.
            ArrayList permissions = ListUtils.listOf(new String[]{Build.VERSION.SDK_INT >= 33
                    ? "android.permission.READ_MEDIA_VIDEO" : "android.permission.WRITE_EXTERNAL_STORAGE",
                    "android.permission.RECORD_AUDIO", "android.permission.CAMERA"});
            N0_2 mediator = new N0_2(7);
            mediator.c = fragment;
            ViewModelHolder request = mediator.y(permissions);
            request.showRationale = true;
            request.grantedCallback = new HomeCallback(fragment, 2);
            request.deniedCallback = new DefaultDeniedCallback(3);
            // Value 3 shows themedDialog when everything is granted and otherwise lists the denied
            // permissions.
            request.onResult(new HomeCallback(fragment, 3));
            return o2.i_2.c;
         }
      }
   }
}
