package app.ui.click;

import kotlin.jvm.internal.Intrinsics;

import app.functional.Transformer;

import app.monitor.DeviceUtils;

import android.view.View;

import kotlin.Unit;

public final class DismissClickListener implements Transformer {
      public final int mode;
      public final PlainPopupWindow dialog;

        public DismissClickListener(final PlainPopupWindow dialog, int mode) {
            super();
            this.mode = mode;
            this.dialog = dialog;
        }

    // mode 0 only closes; any other mode also stores the "ignore" choice
    @Override
    public final Object apply(Object p0) {
        // Both branches throw on a null view before touching the dialog. Both return the shared
        // Unit instance. Any mode other than 0 saves "isIgnore" before dismissing.
        View view = (View) p0;
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(view, "it");
                dialog.dismiss();
                return Unit.INSTANCE;
            default:
                Intrinsics.checkNotNullParameter(view, "it");
                DeviceUtils.put(Boolean.TRUE, "isIgnore");
                dialog.dismiss();
                return Unit.INSTANCE;
        }
    }
}
