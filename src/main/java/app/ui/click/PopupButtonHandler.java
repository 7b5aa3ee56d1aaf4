/*
 * Click handler for the privacy popup's buttons: kind 0 runs the popup's agreeAction, and any
 * other kind runs disagreeAction. Each branch runs its action before dismissing the popup, so the
 * action runs while the window is still showing.
 */
package app.ui.click;

import android.view.View;

import app.functional.Transformer;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class PopupButtonHandler implements Transformer {
    public final int kind;
    public final PrivacyPopup popup;

    public PopupButtonHandler(PrivacyPopup popup, int kind) {
        this.kind = kind;
        this.popup = popup;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                View view = (View) obj;
                // A null view throws here, before any action runs.
                Intrinsics.checkNotNullParameter(view, "it");
                PrivacyPopup privacyPopup = this.popup;
                privacyPopup.agreeAction.invoke();
                privacyPopup.dismiss();
                return Unit.INSTANCE;
            default:
                View view2 = (View) obj;
                Intrinsics.checkNotNullParameter(view2, "it");
                PrivacyPopup privacyPopup2 = this.popup;
                privacyPopup2.disagreeAction.invoke();
                privacyPopup2.dismiss();
                return Unit.INSTANCE;
        }
    }
}
