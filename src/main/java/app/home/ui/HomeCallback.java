/*
 * Callback for LocationFragment whose value field chooses the behaviour in each of the four
 * interfaces it serves. accept refreshes the daily video or talk figures and the talking
 * indicator. onExplainReason shows the reason dialog for a permission request. onResult either
 * starts location or shows the media choice dialog, and otherwise shows a message listing the
 * denied permissions. onActivityResult restarts location, and all of them act through the shared
 * fragment and its binding.
 */
package app.home.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import com.permissionx.guolindev.callback.ExplainReasonCallback;
import com.permissionx.guolindev.callback.RequestCallback;
import com.permissionx.guolindev.request.ExplainScope;
import com.tellevan.terminal.R;
import io.reactivex.rxjava3.functions.Consumer;

import app.concurrent.UiHelper;
import app.monitor.DailyStats;
import app.monitor.StringStore;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class HomeCallback implements Consumer, ExplainReasonCallback, ActivityResultCallback, RequestCallback {
   /**
    * Chooses a branch in each callback; HomeClickHandler builds instances with 1, 2, 3 and 7.
    */
   public final int value;
   public final LocationFragment fragment;

   public HomeCallback(LocationFragment fragment, int value) {
      this.value = value;
      this.fragment = fragment;
   }

   @Override
   public void onActivityResult(Object o) {
      ActivityResult result = (ActivityResult)o;
      // The result is not read, so location is restarted whatever code comes back.
      this.fragment.startLocation();
   }

   @Override
   public void accept(Object o) {
      // 4 refreshes the video figures, 5 switches the talk display on, and every other value
      // switches it off and refreshes the talk figures.
      switch(this.value){
         case 4: {
            Intrinsics.checkNotNullParameter(o, "it");
            LocationFragment fragment = this.fragment;
            fragment.getBinding().videoCountText.setText(fragment.getString(R.string.format_every_day_video, Integer.valueOf(DailyStats.videoCount)));
            // Durations are milliseconds turned into whole minutes by integer division, so 150000
            // ms shows 2 and anything under 60000 shows 0.
            fragment.getBinding().videoMinutesText.setText(String.valueOf(DailyStats.videoDuration / 1000 / 60));
            return;
         }
         case 5: {
            Intrinsics.checkNotNullParameter(o, "it");
            LocationFragment fragment = this.fragment;
            fragment.getBinding().talkingLayout.setVisibility(View.VISIBLE);
            fragment.getBinding().talkStateText.setText("对讲中...");
            // Text and button are both marked selected so their selected-state styling shows an
            // active talk.
            fragment.getBinding().talkStateText.setSelected(true);
            fragment.getBinding().talkButton.setSelected(true);
            return;
         }
         default: {
            Intrinsics.checkNotNullParameter(o, "it");
            LocationFragment fragment = this.fragment;
            fragment.getBinding().talkCountText.setText(fragment.getString(R.string.format_every_day_audio, Integer.valueOf(DailyStats.talkCount)));
            fragment.getBinding().talkMinutesText.setText(String.valueOf(DailyStats.talkDuration / 1000 / 60));
            fragment.getBinding().talkingLayout.setVisibility(View.GONE);
            fragment.getBinding().talkStateText.setSelected(false);
            fragment.getBinding().talkButton.setSelected(false);
            // Undoes everything case 5 turned on and restores the idle label.
            fragment.getBinding().talkStateText.setText(fragment.getString(R.string.talk_idle));
            return;
         }
      }
   }

   @Override
   public void onExplainReason(ExplainScope scope, List list) {
      // Value 2 gives the media-permission wording, and any other value the location-report
      // wording.
      switch(this.value){
         case 2:
            Intrinsics.checkNotNullParameter(scope, "scope");
            scope.showRequestReasonDialog(list, this.fragment.getString(R.string.app_name) + "需要您同意以下权限才能正常使用", "确定", "取消");
            return;
         default:
            Intrinsics.checkNotNullParameter(scope, "scope");
            scope.showRequestReasonDialog(list, this.fragment.getString(R.string.app_name) + "位置上报定位,需要您同意以下权限才能正常使用", "确定", "取消");
            return;
      }
   }

   @Override
   public void onResult(boolean allGranted, List grantedList, List deniedList) {
      // Built up as one entry plus a comma per denied permission; the last character is cut
      // afterwards, so denied A and B give "A,B," and then "A,B".
      String names = "";
      LocationFragment fragment = this.fragment;
      switch(this.value){
         // Value 1 handles the location request, and any other value the media request.
         case 1:
            if(allGranted) {
               fragment.startLocation();
            } else {
               for(String permission : (List<String>)deniedList) {
                  Intrinsics.checkNotNull(permission);
                  names = names + StringStore.getOrEmpty(permission) + ",";
               }

               String trimmed = names.substring(0, names.length() - 1);
               Intrinsics.checkNotNullExpressionValue(trimmed, "substring(...)");
               String message = "请同意以下权限: ".concat(trimmed);
               Context context = fragment.requireContext();
               Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
               UiHelper.showMessage(context, message);
            }
            return;
         default:
            if(allGranted) {
               // Nothing is shown when mediaChoiceDialog has not been created.
               Dialog dialog = fragment.mediaChoiceDialog;
               if(dialog != null) {
                  dialog.show();
               }
            } else {
               for(String permission : (List<String>)deniedList) {
                  Intrinsics.checkNotNull(permission);
                  names = names + StringStore.getOrEmpty(permission) + ",";
               }

               String trimmed = names.substring(0, names.length() - 1);
               Intrinsics.checkNotNullExpressionValue(trimmed, "substring(...)");
               String message = "请同意以下权限: ".concat(trimmed);
               Context context = fragment.requireContext();
               Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
               UiHelper.showMessage(context, message);
            }
            return;
      }
   }
}
