/*
 * Shows a non-cancelable dialog with a close icon and a content text on a transparent, translucent
 * window. onCreate inflates the layout and requires both views, throwing with the missing view's
 * name otherwise. It then clears the window background and attaches ActionClickListener in mode 7
 * to the icon. Callers reach the text through binding, which is only set once onCreate has run.
 */
package app.ui.dialog;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tellevan.terminal.R;
import com.tellevan.terminal.base.BaseActivity;

import com.tellevan.terminal.databinding.DialogImageTextBinding;
import app.ui.click.ActionClickListener;
import androidx.viewbinding.ViewBindings;

public final class ImageTextDialog extends AlertDialog {

  /**
   * Stays null until onCreate has found both child views.
   */
  public DialogImageTextBinding binding;

  /**
   * The activity serves as the dialog's context, and the TransparentDialog theme is applied.
   */
  public ImageTextDialog(BaseActivity context) {
    super(context, R.style.TransparentDialog);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    View view = this.getLayoutInflater().inflate(R.layout.dialog_image_text, null, false);
    // id tracks the view being looked up, so the exception below names the first one missing.
    int id = R.id.iv_close;
    ImageView iv_icon = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_close);

    if(iv_icon != null) {
      id = R.id.tv_content;
      TextView tv_message = (TextView) ViewBindings.findChildViewById(view, R.id.tv_content);

      if(tv_message != null) {
        // The layout's root must be a LinearLayout, or this cast throws.
        LinearLayout layout = (LinearLayout) view;
        binding = new DialogImageTextBinding(layout, iv_icon, tv_message);
        this.setContentView(layout);
        this.setCancelable(false);
        // getWindow can return null, in which case the window keeps the theme's background.
        Window window = this.getWindow();

        if(window != null) {
          // translucent window with a transparent background
          WindowManager.LayoutParams winLayout = window.getAttributes();
          // The change is made on the attributes object and only takes effect through
          // setAttributes below.
          winLayout.format = PixelFormat.TRANSPARENT;
          window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
          window.setAttributes(winLayout);
        }

        // The icon's click handler gets this dialog with mode 7.
        binding.icon.setOnClickListener(new ActionClickListener(this, 7));
        return;
      }
    }

    // Reached only when a lookup returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
  }
}
