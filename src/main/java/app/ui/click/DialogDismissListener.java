/*
 * Click listener that finishes the given LocationDialogAct. Kind 0 and every other kind take the
 * same action, so the kind passed in does not change the result.
 */
package app.ui.click;

import android.view.View;

import com.tellevan.terminal.ui.LocationDialogAct;

public final class DialogDismissListener implements View.OnClickListener {
    public final int kind;
    public final LocationDialogAct activity;

    public DialogDismissListener(LocationDialogAct activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        LocationDialogAct locationDialogAct = this.activity;
        switch (this.kind) {
            case 0:
                locationDialogAct.finish();
                return;
            default:
                locationDialogAct.finish();
                return;
        }
    }
}
