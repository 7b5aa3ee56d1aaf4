package app.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.compat.CompatDialog;
import app.databinding.MediaChoiceBinding;
import app.ui.Analytics;
import app.ui.click.ActionClickListener;
import app.view.ViewLookup;

public final class ActionDialog extends CompatDialog {
  public MediaChoiceBinding binding;
  /**
   * Receives clicks from both text views; it tells them apart by the view passed in.
   */
  public final View.OnClickListener listener;

  public ActionDialog(Context context, final View.OnClickListener listener) {
    super(context, 2131951909);
    this.listener = listener;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    View view = this.getLayoutInflater().inflate(2131492935, null, false);
    // id follows each lookup, so the exception names the first missing view.
    int id = 2131296502;
    ImageView iv_icon = (ImageView)ViewLookup.find(2131296502, view);
    if (iv_icon != null) {
      id = 2131296844;
      TextView tv_photo = (TextView)ViewLookup.find(2131296844, view);

      if(tv_photo != null) {
        id = 2131296858;
        TextView tv_tape = (TextView)ViewLookup.find(2131296858, view);

        if(tv_tape != null) {
          LinearLayout layout = (LinearLayout) view;
          // Reuses the media-choice binding with this dialog's own layout views.
          this.binding = new MediaChoiceBinding(layout, iv_icon, tv_photo, tv_tape, 1);
          this.setContentView(layout);
          this.setCancelable(false);
          // Only the icon or a text view closes this dialog.
          this.setCanceledOnTouchOutside(false);
          binding.icon.setOnClickListener(new ActionClickListener(this, 9));
          // Both text views dismiss, then forward the click to listener.
          Analytics.setClickAction(binding.firstText, new DialogDismissAction(this, 0));
          Analytics.setClickAction(binding.secondText, new DialogDismissAction(this, 1));
          return;
        }
      }
    }

    // Reached only when a required view is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
  }

}
