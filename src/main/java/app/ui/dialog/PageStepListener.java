/*
 * Handles PhotoPagerDialog's previous, next and close buttons. It changes the dialog's shared
 * currentPage and then moves the pager to match.
 */
package app.ui.dialog;

import android.view.View;


import com.tellevan.terminal.databinding.DialogPhotoPagerBinding;

import kotlin.jvm.internal.Intrinsics;

public final class PageStepListener implements View.OnClickListener {
  public final int mode;
  public final PhotoPagerDialog dialog;

  public PageStepListener(PhotoPagerDialog dialog, int mode) {
    this.mode = mode;
    this.dialog = dialog;
  }

  // mode 0 steps back, mode 1 steps forward, any other mode closes the dialog
  @Override
  public final void onClick(View v) {
    switch (this.mode) {
      case 0:
        PhotoPagerDialog pagerDialog = this.dialog;
        // currentPage is updated before the pager moves, so the dialog's value already names the
        // target page. For example, from page 3 it becomes 2 and the pager is sent to item 2.
        int previousPage = --pagerDialog.currentPage;
        DialogPhotoPagerBinding pagerBinding = pagerDialog.binding;
        if (pagerBinding == null) {
          // This call always throws, so the throw null after it never runs. It is reached only if
          // the button is clicked before onCreate has set binding.
          Intrinsics.throwUninitializedPropertyAccessException("binding");
          throw null;
        }

        pagerBinding.pager.setCurrentItem(previousPage);
        return;

      case 1:
        PhotoPagerDialog dialog = this.dialog;
        // For example, from page 2 currentPage becomes 3 and the pager moves to item 3.
        int currentPage = ++dialog.currentPage;
        DialogPhotoPagerBinding binding = dialog.binding;
        if (binding == null) {
          Intrinsics.throwUninitializedPropertyAccessException("binding");
          throw null;
        }

        binding.pager.setCurrentItem(currentPage);
        return;
      default:
        // Closing goes through dismiss, so the dialog's dismiss listener runs.
        this.dialog.dismiss();
    }
  }
}
