package app.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.tellevan.terminal.databinding.DialogActionBinding;

import app.ui.Analytics;
import app.ui.click.ActionClickListener;
import androidx.viewbinding.ViewBindings;

public final class ActionDialog extends AppCompatDialog {
  public DialogActionBinding binding;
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
    ImageView iv_icon = (ImageView)ViewBindings.findChildViewById(view, 2131296502);
    if (iv_icon != null) {
      id = 2131296844;
      TextView tv_photo = (TextView)ViewBindings.findChildViewById(view, 2131296844);

      if(tv_photo != null) {
        id = 2131296858;
        TextView tv_tape = (TextView)ViewBindings.findChildViewById(view, 2131296858);

        if(tv_tape != null) {
          LinearLayout layout = (LinearLayout) view;
          this.binding = new DialogActionBinding(layout, iv_icon, tv_photo, tv_tape);
          this.setContentView(layout);
          this.setCancelable(false);
          // Only the icon or a text view closes this dialog.
          this.setCanceledOnTouchOutside(false);
          binding.icon.setOnClickListener(new ActionClickListener(this, 9));
          // Both text views dismiss, then forward the click to listener.
          Analytics.setClickListener(binding.firstText, new DialogDismissAction(this, 0));
          Analytics.setClickListener(binding.secondText, new DialogDismissAction(this, 1));
          return;
        }
      }
    }

    // Reached only when a required view is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
  }

}
