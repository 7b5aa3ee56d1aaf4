/*
 * Handles taps on the two text options of MediaChoiceDialog. It dismisses the dialog and starts an
 * activity from the dialog's context: TapeAct for mode 0 and NewPhotoAct for every other mode. It
 * returns Unit to fit the function-style Transformer interface.
 */
package app.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import kotlin.Unit;
import app.functional.Transformer;
import kotlin.jvm.internal.Intrinsics;
import com.tellevan.terminal.ui.media.NewPhotoAct;
import com.tellevan.terminal.ui.media.TapeAct;

public final class ChooseMediaClickHandler implements Transformer {
  /**
   * MediaChoiceDialog gives mode 0 to its secondText and mode 1 to its firstText.
   */
  public final int mode;
  public final MediaChoiceDialog dialog;

  public ChooseMediaClickHandler(MediaChoiceDialog dialog, int mode) {
    this.mode = mode;
    this.dialog = dialog;
  }

  // mode 0 opens the tape screen, any other mode the photo screen
  @Override
  public final Object apply(Object param) {
    View it;
    switch (this.mode) {
      case 0:
        it = (View)param;
        // A null parameter throws here, before the dialog is dismissed or any activity starts.
        Intrinsics.checkNotNullParameter(it, "it");
        MediaChoiceDialog choiceDialog = this.dialog;
        choiceDialog.dismiss();

        // getContext still returns the dialog's context after dismiss, so the activity can be
        // started once the dialog is closed.
        Context context = choiceDialog.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        context.startActivity(new Intent(context, TapeAct.class));
        return Unit.INSTANCE;
      default:
        it = (View)param;
        Intrinsics.checkNotNullParameter(it, "it");
        this.dialog.dismiss();
        Context ctx = this.dialog.getContext();
        Intrinsics.checkNotNullExpressionValue(ctx, "getContext(...)");
        ctx.startActivity(new Intent(ctx, NewPhotoAct.class));
        return Unit.INSTANCE;
    }
  }
}
