/*
 * Lets the user choose between taking a photo and recording a tape, from a dialog whose theme the
 * caller supplies. onCreate inflates the layout and requires the close icon and both text options,
 * throwing with the missing view's name otherwise. The two options go to ChooseMediaClickHandler,
 * which dismisses the dialog and starts the matching activity. The icon gets ActionClickListener
 * in mode 8.
 */
package app.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.tellevan.terminal.R;
import com.tellevan.terminal.databinding.DialogMediaChoiceBinding;

import app.ui.Analytics;
import app.ui.click.ActionClickListener;
import androidx.viewbinding.ViewBindings;

public final class MediaChoiceDialog extends AppCompatDialog {

  /**
   * Stays null until onCreate has found all three child views.
   */
  public DialogMediaChoiceBinding binding;

  public MediaChoiceDialog(Context context, int theme) {
    super(context, theme);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    View view = this.getLayoutInflater().inflate(R.layout.dialog_media_choice, null, false);
    // id tracks the lookup in progress, so the exception names the first view that was not found.
    int id = R.id.iv_close;
    ImageView iv_icon = (ImageView)ViewBindings.findChildViewById(view, R.id.iv_close);

    if(iv_icon != null) {
      id = R.id.tv_photo;
      TextView tv_photo = (TextView)ViewBindings.findChildViewById(view, R.id.tv_photo);

      if(tv_photo != null) {
        id = R.id.tv_video;
        // The view with id tv_video is held as tv_tape, matching TapeAct, which its click starts.
        TextView tv_tape = (TextView)ViewBindings.findChildViewById(view, R.id.tv_video);

        if(tv_tape != null) {
          // The layout's root must be a LinearLayout, or this cast throws.
          LinearLayout layout = (LinearLayout) view;
          this.binding = new DialogMediaChoiceBinding(layout, iv_icon, tv_photo, tv_tape);
          this.setContentView(layout);
          // Neither back presses nor outside touches close the dialog.
          this.setCancelable(false);
          this.setCanceledOnTouchOutside(false);
          binding.icon.setOnClickListener(new ActionClickListener(this, 8));
          // secondText (mode 0) starts TapeAct and firstText (mode 1) starts NewPhotoAct.
          Analytics.setClickListener(binding.secondText, new ChooseMediaClickHandler(this, 0));
          Analytics.setClickListener(binding.firstText, new ChooseMediaClickHandler(this, 1));
          return;
        }
      }
    }

    // Reached only when a lookup returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
  }
}
