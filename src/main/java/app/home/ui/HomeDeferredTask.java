package app.home.ui;

import android.view.Gravity;

import app.bridge.HttpResultCallback;
import app.ui.click.PlainPopupWindow;

import com.tellevan.terminal.net.Api;
import com.tellevan.terminal.ui.main.HomeActivity;

/**
 * The value picks the work: 0 shows the keep-alive popup over the decor view at offset 0,0, and
 * any other value requests update info.
 */
public final class HomeDeferredTask implements Runnable {
   public final int value;
   public final HomeActivity activity;

   public HomeDeferredTask(HomeActivity activity, int value) {
      this.value = value;
      this.activity = activity;
   }

   @Override
   public final void run() {
      HomeActivity activity = this.activity;
      switch(this.value){
         case 0:
            ((PlainPopupWindow)activity.keepAlivePopupLazy.getValue()).showAtLocation(activity.getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, 0);
            return;
         default:
            Api.INSTANCE.getUpdateInfo(new HttpResultCallback(activity, 1));
            return;
      }
   }
}
