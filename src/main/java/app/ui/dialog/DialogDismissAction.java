/*
 * Handles the clicks on ActionDialog's two text options as a function-style Transformer that
 * returns Unit.
 */
package app.ui.dialog;

import android.view.View;

import kotlin.Unit;
import app.functional.Transformer;
import kotlin.jvm.internal.Intrinsics;

public final class DialogDismissAction implements Transformer {
  public final int mode;
  public final ActionDialog dialog;

  public DialogDismissAction(ActionDialog dialog, int mode) {
    this.mode = mode;
    this.dialog = dialog;
  }

  // dismisses the dialog, then passes the click on to its listener
  @Override
  public final Object apply(Object param) {
    View it;
    switch (this.mode) {
      case 0:
        it = (View)param;
        // A non-View or null parameter throws here, before anything is dismissed.
        Intrinsics.checkNotNullParameter(it, "it");
        ActionDialog firstDialog = this.dialog;
        firstDialog.dismiss();
        // The listener runs after dismiss has been called, so an exception inside the listener
        // does not keep the dialog open.
        firstDialog.listener.onClick(it);
        return Unit.INSTANCE;
      // This branch matches case 0, so every mode behaves the same.
      default:
        it = (View)param;
        Intrinsics.checkNotNullParameter(it, "it");
        ActionDialog secondDialog = this.dialog;
        secondDialog.dismiss();
        secondDialog.listener.onClick(it);
        return Unit.INSTANCE;
    }
  }
}
