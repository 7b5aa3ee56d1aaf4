/*
 * Listens for AMap location updates for LocationFragment: each fix is stored on the fragment as
 * its current location, and when a confirm dialog exists it is shown and its message is set to the
 * fix's address.
 */
package app.home.ui;

import android.app.Dialog;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;

import com.tellevan.terminal.databinding.DialogConfirmBinding;
import app.ui.dialog.ConfirmDialog;
import kotlin.jvm.internal.Intrinsics;

public final class HomeLocationListener implements AMapLocationListener {
   public final LocationFragment fragment;

   public HomeLocationListener(LocationFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onLocationChanged(AMapLocation location) {
      LocationFragment fragment = this.fragment;
      fragment.location = location;
      // The dialog is shown before its text is set, so the message updates while it is already on
      // screen.
      Dialog dialog = fragment.confirmDialog;
      if(dialog != null) {
         dialog.show();
      }

      ConfirmDialog confirmDialog = fragment.confirmDialog;
      if(confirmDialog != null) {
         String address = location.getAddress();
         // A null address makes this check throw, so the message is never set without one.
         Intrinsics.checkNotNullExpressionValue(address, "getAddress(...)");
         DialogConfirmBinding binding = confirmDialog.binding;
         if(binding == null) {
            // Throws when the dialog's binding has not been set yet.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         }

         binding.messageText.setText("是否提交当前定位信息:\n".concat(address));
      }
   }
}
