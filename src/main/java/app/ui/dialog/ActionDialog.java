/*
 * Shows a dialog with a close icon and two text options, and reports a chosen option to the
 * listener passed to the constructor. onCreate inflates the layout, looks up the three child views
 * in order and wraps them in a binding. It then locks the dialog against back presses and outside
 * touches and wires the clicks. Each text option goes through DialogDismissAction, which dismisses
 * the dialog and then calls the listener with the clicked view. If any child view is missing,
 * onCreate throws instead of showing a partly built dialog.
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
import com.tellevan.terminal.databinding.DialogActionBinding;

import app.ui.Analytics;
import app.ui.click.ActionClickListener;
import androidx.viewbinding.ViewBindings;

public final class ActionDialog extends AppCompatDialog {
  /**
   * Stays null until onCreate has found all three child views.
   */
  public DialogActionBinding binding;
  /**
   * Called with the clicked text view, after the dialog has been dismissed.
   */
  public final View.OnClickListener listener;

  public ActionDialog(Context context, final View.OnClickListener listener) {
    super(context, R.style.ThemedDialog);
    this.listener = listener;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    View view = this.getLayoutInflater().inflate(R.layout.dialog_action, null, false);
    // id always holds the view currently being looked up, so the exception below names the first
    // missing one. For example, if iv_close is found but amap_navi_id is not, the message names
    // amap_navi_id.
    int id = R.id.iv_close;
    ImageView iv_icon = (ImageView)ViewBindings.findChildViewById(view, R.id.iv_close);
    if (iv_icon != null) {
      id = R.id.amap_navi_id;
      TextView tv_navi = (TextView)ViewBindings.findChildViewById(view, R.id.amap_navi_id);

      if(tv_navi != null) {
        id = R.id.amap_av_id;
        TextView tv_amap = (TextView)ViewBindings.findChildViewById(view, R.id.amap_av_id);

        if(tv_amap != null) {
          // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
          LinearLayout layout = (LinearLayout) view;
          this.binding = new DialogActionBinding(layout, iv_icon, tv_navi, tv_amap);
          this.setContentView(layout);
          // Back presses and touches outside the dialog do not close it.
          this.setCancelable(false);
          this.setCanceledOnTouchOutside(false);
          binding.icon.setOnClickListener(new ActionClickListener(this, 9));
          // DialogDismissAction behaves the same in modes 0 and 1, so both options dismiss the
          // dialog first and then forward the click.
          Analytics.setClickListener(binding.firstText, new DialogDismissAction(this, 0));
          Analytics.setClickListener(binding.secondText, new DialogDismissAction(this, 1));
          return;
        }
      }
    }

    // Reached only when one of the lookups above returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
  }

}
