package app.home.ui;

import android.app.Dialog;
import android.content.Context;

import com.amap.api.col._3nl.V_2;
import com.tellevan.terminal.base.BaseFragment;

import app.concurrent.UiHelper;
import app.databinding.LocationBinding;
import app.monitor.DailyStats;
import app.monitor.StringStore;
import app.permission.OnGrantedListener;
import app.permission.PermissionCallback;
import app.reactive.OnResultListener;
import app.result.PermissionResult;
import app.result.ResultCallback;
import app.runtime.Checks;
import app.text.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The value picks the branch. In accept, 4 refreshes video stats, 5 shows the talking state, and
 * any other value shows talk stats in the idle state. In onRationale, 2 uses the generic message.
 * In onRequestResult, 1 starts location.
 */
public final class HomeCallback implements ResultCallback, PermissionCallback, OnGrantedListener, OnResultListener {
   public final int value;
   public final LocationFragment fragment;

   public HomeCallback(LocationFragment fragment, int value) {
      this.value = value;
      this.fragment = fragment;
   }

   @Override
   public void onGranted(Object o) {
      PermissionResult result = (PermissionResult)o;
      this.fragment.startLocation();
   }

   @Override
   public void accept(Object o) {
      switch(this.value){
         case 4: {
            Checks.checkNotNullParameter(o, "it");
            LocationFragment fragment = this.fragment;
            ((LocationBinding)fragment.getBinding()).videoCountText.setText(fragment.getString(2131886183, Integer.valueOf(DailyStats.videoCount)));
            ((LocationBinding)fragment.getBinding()).videoMinutesText.setText(String.valueOf(DailyStats.videoDuration / 1000 / 60));
            return;
         }
         case 5: {
            Checks.checkNotNullParameter(o, "it");
            BaseFragment fragment = this.fragment;
            ((LocationBinding)fragment.getBinding()).talkingLayout.setVisibility(0);
            ((LocationBinding)fragment.getBinding()).talkStateText.setText("对讲中...");
            ((LocationBinding)fragment.getBinding()).talkStateText.setSelected(true);
            ((LocationBinding)fragment.getBinding()).talkButton.setSelected(true);
            return;
         }
         default: {
            Checks.checkNotNullParameter(o, "it");
            LocationFragment fragment = this.fragment;
            ((LocationBinding)fragment.getBinding()).talkCountText.setText(fragment.getString(2131886169, Integer.valueOf(DailyStats.talkCount)));
            ((LocationBinding)fragment.getBinding()).talkMinutesText.setText(String.valueOf(DailyStats.talkDuration / 1000 / 60));
            ((LocationBinding)fragment.getBinding()).talkingLayout.setVisibility(8);
            ((LocationBinding)fragment.getBinding()).talkStateText.setSelected(false);
            ((LocationBinding)fragment.getBinding()).talkButton.setSelected(false);
            ((LocationBinding)fragment.getBinding()).talkStateText.setText(fragment.getString(2131886180));
            return;
         }
      }
   }

   @Override
   public void onRationale(V_2 scope, List list) {
      switch(this.value){
         case 2:
            Checks.checkNotNullParameter(scope, "scope");
            scope.l(list, this.fragment.getString(2131886109) + "需要您同意以下权限才能正常使用");
            return;
         default:
            Checks.checkNotNullParameter(scope, "scope");
            scope.l(list, this.fragment.getString(2131886109) + "位置上报定位,需要您同意以下权限才能正常使用");
            return;
      }
   }

   @Override
   public void onRequestResult(boolean allGranted, ArrayList grantedList, ArrayList deniedList) {
      String names = "";
      LocationFragment fragment = this.fragment;
      switch(this.value){
         case 1:
            if(allGranted) {
               fragment.startLocation();
            } else {
               for(String permission : (ArrayList<String>)deniedList) {
                  HashMap map = StringStore.map;
                  Checks.checkNotNull(permission);
                  names = StringUtils.join(names, StringStore.getOrEmpty(permission), ",");
               }

               // This drops the separator after the last name, which assumes deniedList has at
               // least one entry.
               String trimmed = names.substring(0, names.length() - 1);
               Checks.checkNotNullExpressionValue(trimmed, "substring(...)");
               String message = "请同意以下权限: ".concat(trimmed);
               // requireContext throws if the fragment is no longer attached.
               Context context = fragment.requireContext();
               Checks.checkNotNullExpressionValue(context, "requireContext(...)");
               UiHelper.showMessage(context, message);
            }
            return;
         default:
            if(allGranted) {
               // Nothing is shown when themedDialog has not been created.
               Dialog dialog = fragment.themedDialog;
               if(dialog != null) {
                  dialog.show();
               }
            } else {
               for(String permission : (ArrayList<String>)deniedList) {
                  HashMap map = StringStore.map;
                  Checks.checkNotNull(permission);
                  names = StringUtils.join(names, StringStore.getOrEmpty(permission), ",");
               }

               // This drops the separator after the last name, which assumes deniedList has at
               // least one entry.
               String trimmed = names.substring(0, names.length() - 1);
               Checks.checkNotNullExpressionValue(trimmed, "substring(...)");
               String message = "请同意以下权限: ".concat(trimmed);
               Context context = fragment.requireContext();
               Checks.checkNotNullExpressionValue(context, "requireContext(...)");
               UiHelper.showMessage(context, message);
            }
            return;
      }
   }
}
