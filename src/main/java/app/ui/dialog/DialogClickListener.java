/*
 * Handles ConfirmDialog's button clicks, with behaviour chosen by mode.
 */
package app.ui.dialog;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class DialogClickListener implements View.OnClickListener {
  public final int mode;
  public final ConfirmDialog dialog;

  public DialogClickListener(ConfirmDialog dialog, int mode) {
    this.mode = mode;
    this.dialog = dialog;
  }

  // mode 0 only dismisses; any other mode passes the click to the callback first
  @Override
  public final void onClick(View view) {
    switch (this.mode) {
      case 0:
        this.dialog.dismiss();
        return;
      default:
        ConfirmDialog confirmDialog = this.dialog;
        // A null view throws here, so the callback never runs and the dialog stays open.
        Intrinsics.checkNotNull(view);
        confirmDialog.callback.invoke(view);
        // The dismiss comes after the callback, so if the callback throws, the dialog stays open.
        confirmDialog.dismiss();
    }
  }
}
