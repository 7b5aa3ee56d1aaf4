package app.ui.click;

import android.view.View;

/**
 * Both kinds dismiss. The popup registers kind 0 on its backdrop and kind 1 on the close icon.
 */
public final class PopupDismissListener implements View.OnClickListener {
    public final int kind;
    public final ImagePreviewPopup popup;

    public PopupDismissListener(ImagePreviewPopup popup, int kind) {
        this.kind = kind;
        this.popup = popup;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.popup.dismiss();
                return;
            default:
                this.popup.dismiss();
                return;
        }
    }
}
