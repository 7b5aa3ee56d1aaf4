/*
 * Asks the user to confirm, using a message between a left and a right text button. The left
 * button only dismisses the dialog. The right button passes the clicked view to the callback and
 * then dismisses, both through DialogClickListener. onCreate must find all three views or it
 * throws, naming the missing one.
 */
package app.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tellevan.terminal.R;
import com.tellevan.terminal.databinding.DialogConfirmBinding;

import kotlin.jvm.functions.Function1;
import androidx.viewbinding.ViewBindings;

public final class ConfirmDialog extends AlertDialog {

  /**
   * Invoked only from the right button, before the dismiss; its return value is ignored.
   */
  public final Function1 callback;
  public DialogConfirmBinding binding;

  public ConfirmDialog(Context context, Function1 callback) {
    super(context, R.style.ThemedDialog);
    this.callback = callback;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Back presses do not close the dialog; the two buttons are the only exits wired here.
    setCancelable(false);
    View view = this.getLayoutInflater().inflate(R.layout.dialog_confirm, null, false);
    // id follows each lookup in turn, so the exception below names the first view that was not
    // found.
    int id = R.id.amap_navi_id;
    TextView tv_left = (TextView) ViewBindings.findChildViewById(view, R.id.amap_navi_id);
    if(tv_left != null) {
      id = R.id.tv_message;
      TextView tv_message = (TextView) ViewBindings.findChildViewById(view, R.id.tv_message);

      if(tv_message != null) {
        id = R.id.amap_av_id;

        TextView tv_right = (TextView) ViewBindings.findChildViewById(view, R.id.amap_av_id);
        if(tv_right != null) {
          // The layout's root must be a LinearLayout, or this cast throws.
          LinearLayout layout = (LinearLayout) view;
          this.binding = new DialogConfirmBinding(layout, tv_left, tv_message, tv_right);
          this.setContentView(layout);
          this.setCancelable(false);
          this.setCanceledOnTouchOutside(false);
          // Mode 0 only dismisses the dialog, while mode 1 runs the callback first and then
          // dismisses.
          binding.leftText.setOnClickListener(new DialogClickListener(this, 0));
          binding.rightText.setOnClickListener(new DialogClickListener(this, 1));
          return;
        }
      }
    }

    // Reached only when a lookup returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
  }

}
