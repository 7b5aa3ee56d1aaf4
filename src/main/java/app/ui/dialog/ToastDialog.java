/*
 * Shows a loading dialog: a progress bar and a message on a transparent, translucent window that
 * back presses do not close. onCreate requires both views and throws with the missing view's name
 * otherwise. showToast then replaces the message text. showToast depends on binding, so it must be
 * called after onCreate has run.
 */
package app.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.tellevan.terminal.R;
import com.tellevan.terminal.databinding.DialogToastBinding;

import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;

public final class ToastDialog extends AlertDialog {

  /**
   * Null until onCreate runs; showToast throws NullPointerException before then.
   */
  public DialogToastBinding binding;

  public ToastDialog(Context context) {
    super(context, R.style.TransparentDialog);
  }

  public final void showToast(String toast) {
    // A null text throws here and leaves the shown message unchanged.
    Intrinsics.checkNotNullParameter(toast, "toast");
    binding.message.setText(toast);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The dialog cannot be closed with the back button, so the caller has to dismiss it.
    setCancelable(false);
    View root = getLayoutInflater().inflate(R.layout.dialog_toast, null, false);
    // The progress bar must exist for onCreate to succeed, even though the binding does not keep
    // it.
    int id = R.id.pb_loading;
    ProgressBar progress_bar = (ProgressBar) ViewBindings.findChildViewById(root, R.id.pb_loading);
    if(progress_bar != null) {
      id = R.id.tv_loading;
      TextView tv_message = (TextView) ViewBindings.findChildViewById(root, R.id.tv_loading);
      if(tv_message != null) {
        // The layout's root must be a FrameLayout, or this cast throws.
        FrameLayout layout = (FrameLayout) root;
        binding = new DialogToastBinding(layout, tv_message);
        setContentView(layout);
        // getWindow can return null, in which case the window keeps the theme's background.
        Window window = getWindow();
        if (window != null) {
          // translucent window with a transparent background
          WindowManager.LayoutParams win_layout = window.getAttributes();
          // The change takes effect only when setAttributes applies it below.
          win_layout.format = PixelFormat.TRANSPARENT;
          window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
          window.setAttributes(win_layout);
        }
        return;
      }
    }
    // Reached only when a lookup returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
  }
}
