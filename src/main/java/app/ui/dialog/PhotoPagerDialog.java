/*
 * Shows items one at a time in a ViewPager2 on a transparent, non-cancelable dialog. Swiping is
 * disabled, so the pages change only through the arrow buttons. Those buttons, through
 * PageStepListener, change the shared currentPage and move the pager to match. updatePageIndicator
 * draws currentPage and pageCount into the index text. On dismiss, DialogDismissHandler reads
 * messages at currentPage, marks that message read and republishes the list. binding is set in
 * onCreate, so updatePageIndicator and the button handlers throw if they are used before then.
 */
package app.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;

import com.tellevan.terminal.R;
import com.tellevan.terminal.databinding.DialogPhotoPagerBinding;

import app.bridge.PageChangeDispatcher;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import app.media.InstanceProvider;
import app.message.FileMsgAdapter;
import androidx.viewbinding.ViewBindings;

public final class PhotoPagerDialog extends AlertDialog {

  /**
   * The adapter is created by InstanceProvider(22) on the first getValue call in onCreate, and
   * later reads return that same instance.
   */
  public final Lazy adapter;
  /**
   * Zero-based; the indicator shows it plus one. The dismiss handler reads messages at this index.
   */
  public int currentPage;
  /**
   * Starts at 0 and is shown as the total in the indicator.
   */
  public int pageCount;

  /**
   * Starts empty; it must hold a SysMsg at currentPage when the dialog is dismissed, or the
   * dismiss handler throws.
   */
  public final ArrayList messages;
  /**
   * Stays null until onCreate has found all six child views.
   */
  public DialogPhotoPagerBinding binding;

  public PhotoPagerDialog(Context context) {
    super(context, R.style.TransparentDialog);
    adapter = LazyKt.lazy(new InstanceProvider(22));
    messages = new ArrayList();
  }

  // shows "current / total", the current page highlighted
  public final void updatePageIndicator() {
    // With currentPage 2 and pageCount 5 this shows "3 / 5", the 3 highlighted.
    Spanned spanned = Html.fromHtml("<font color='#FFA200' >" + (currentPage + 1) + "</font><font color='#FFFFFF'> / " + pageCount + "</font>", Html.FROM_HTML_MODE_LEGACY);
    // The text is built first; a missing binding then throws instead of setting it.
    DialogPhotoPagerBinding pagerBinding = this.binding;

    if (pagerBinding != null) {
      pagerBinding.indexText.setText(spanned);
    } else {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    View view = this.getLayoutInflater().inflate(R.layout.dialog_photo_pager, null, false);
    // id tracks each lookup, so the exception below names the first of the six views that was
    // missing.
    int id = R.id.iv_close;
    ImageView iv_icon = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_close);

    if(iv_icon != null) {
      id = R.id.iv_left;
      ImageView iv_left = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_left);

      if(iv_left != null) {
        id = R.id.iv_right;
        ImageView iv_right = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_right);

        if(iv_right != null) {
          id = R.id.rl_pager_bar;
          RelativeLayout rl_pager_bar = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rl_pager_bar);

          if(rl_pager_bar != null) {
            id = R.id.tv_page_index;
            TextView tv_page_index = (TextView) ViewBindings.findChildViewById(view, R.id.tv_page_index);

            if(tv_page_index != null) {
              id = R.id.vp_photos;
              ViewPager2 view_pager = (ViewPager2) ViewBindings.findChildViewById(view, R.id.vp_photos);

              if(view_pager != null) {
                // The layout's root must be a RelativeLayout, or this cast throws.
                RelativeLayout layout = (RelativeLayout) view;
                this.binding = new DialogPhotoPagerBinding(layout, iv_icon, iv_left, iv_right, tv_page_index, view_pager);
                this.setContentView(layout);
                // Back presses do not close the dialog; the close button is the exit wired here.
                this.setCancelable(false);
                Window window = this.getWindow();

                if(window != null) {
                  // translucent window with a transparent background
                  WindowManager.LayoutParams winLayout = window.getAttributes();
                  winLayout.format = PixelFormat.TRANSPARENT;
                  window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                  window.setAttributes(winLayout);
                }

                // paging only through the arrow buttons
                binding.pager.setUserInputEnabled(false);
                // This is the first read of the lazy adapter, so the adapter is created here.
                binding.pager.setAdapter((FileMsgAdapter)adapter.getValue());
                // Modes 0, 1 and 2 step back, step forward and close, in that order.
                binding.previousButton.setOnClickListener(new PageStepListener(this, 0));
                binding.nextButton.setOnClickListener(new PageStepListener(this, 1));
                binding.closeButton.setOnClickListener(new PageStepListener(this, 2));
                // A PageChangeDispatcher built with this dialog and mode 3 receives the pager's
                // page-change callbacks.
                binding.pager.registerOnPageChangeCallback(new PageChangeDispatcher(this, 3));
                // Every dismissal, including the one from the close button, runs the read-marking
                // handler in mode 0.
                this.setOnDismissListener(new DialogDismissHandler(this, 0));
                return;
              }
            }
          }
        }
      }
    }

    // Reached only when a lookup returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
  }
}
