package app.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tellevan.terminal.databinding.DialogConfirmBinding;

import kotlin.jvm.functions.Function1;
import androidx.viewbinding.ViewBindings;

public final class ConfirmDialog extends AlertDialog {

  /**
   * Called only from the right-hand button, with the clicked view.
   */
  public final Function1 callback;
  public DialogConfirmBinding binding;

  public ConfirmDialog(Context context, Function1 callback) {
    super(context, 2131951909);
    this.callback = callback;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setCancelable(false);
    View view = this.getLayoutInflater().inflate(2131492931, null, false);
    // id follows each lookup, so the exception reports exactly which view is missing.
    int id = 2131296844;
    TextView tv_left = (TextView) ViewBindings.findChildViewById(view, 2131296844);
    if(tv_left != null) {
      id = 2131296849;
      TextView tv_message = (TextView) ViewBindings.findChildViewById(view, 2131296849);

      if(tv_message != null) {
        id = 2131296858;

        TextView tv_right = (TextView) ViewBindings.findChildViewById(view, 2131296858);
        if(tv_right != null) {
          LinearLayout layout = (LinearLayout) view;
          this.binding = new DialogConfirmBinding(layout, tv_left, tv_message, tv_right);
          this.setContentView(layout);
          this.setCancelable(false);
          // Neither the back key nor a tap outside closes the dialog; only the two buttons do.
          this.setCanceledOnTouchOutside(false);
          // The left button only dismisses. The right button runs the callback first, then
          // dismisses.
          binding.leftText.setOnClickListener(new DialogClickListener(this, 0));
          binding.rightText.setOnClickListener(new DialogClickListener(this, 1));
          return;
        }
      }
    }

    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
  }

}
