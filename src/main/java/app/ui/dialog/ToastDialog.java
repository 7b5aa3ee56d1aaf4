package app.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.databinding.ImagePreviewBinding;
import app.lang.Checks;
import app.view.ViewLookup;

public final class ToastDialog extends AlertDialog {

  public ImagePreviewBinding binding;

  public ToastDialog(Context context) {
    super(context, 2131951903);
  }

  public final void showToast(String toast) {
    // binding is set only in onCreate, so calling this before the dialog is created throws a
    // NullPointerException.
    Checks.checkNotNullParameter(toast, "toast");
    ((TextView) binding.message).setText(toast);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setCancelable(false);
    View root = getLayoutInflater().inflate(2131492930, null, false);
    // id always holds the view being looked up, so the exception below names the first missing
    // view.
    int id = 2131296414;
    ProgressBar progress_bar = (ProgressBar) ViewLookup.find(2131296414, root);
    if(progress_bar != null) {
      id = 2131296415;
      TextView tv_message = (TextView) ViewLookup.find(2131296415, root);
      if(tv_message != null) {
        // The inflated root must be a FrameLayout, or this cast throws.
        FrameLayout layout = (FrameLayout) root;
        binding = new ImagePreviewBinding(layout, tv_message, 1);
        setContentView(layout);
        Window window = getWindow();
        // With no window the styling is skipped but the content still shows.
        if (window != null) {
          // translucent window with a transparent background
          WindowManager.LayoutParams win_layout = window.getAttributes();
          win_layout.format = -2;
          window.setBackgroundDrawable(new ColorDrawable(0));
          window.setAttributes(win_layout);
        }
        return;
      }
    }
    // Reached only when a required view is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
  }
}
