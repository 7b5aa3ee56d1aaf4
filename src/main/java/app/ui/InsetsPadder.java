/*
 * Runnable that sets a view's padding from the activity's current root window insets. Each run
 * reads the insets through InsetsUtils.rootWindowInsets and uses 0 when none are available. It
 * replaces all four padding values, so the side it does not pad is reset to 0.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import androidx.core.view.WindowInsetsCompat;

import app.camera3.InsetsUtils;

import android.app.Activity;

/**
 * Kind 0 pads the top by the status bars' inset; any other kind pads the bottom by the navigation
 * bars' inset.
 */
public final class InsetsPadder implements Runnable {
    public final View view;
    public final Activity activity;
    public final int kind;

    public InsetsPadder(View view, Activity activity, int kind) {
        this.kind = kind;
        this.view = view;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                Activity activity = this.activity;
                int topPadding = 0;
                // rootWindowInsets is called twice, once to test for null and once to read the
                // insets; checkNotNull throws if the second call returns null.
                if (InsetsUtils.rootWindowInsets(activity) != null) {
                    WindowInsetsCompat rootWindowInsets = InsetsUtils.rootWindowInsets(activity);
                    Intrinsics.checkNotNull(rootWindowInsets);
                    topPadding = rootWindowInsets.getInsets(WindowInsetsCompat.Type.statusBars()).top;
                }
                // Left, right and bottom are forced to 0; for example, a 63-pixel status bar gives
                // padding (0, 63, 0, 0).
                view.setPadding(0, topPadding, 0, 0);
                return;
            default:
                Activity host = this.activity;
                int bottomPadding = 0;
                if (InsetsUtils.rootWindowInsets(host) != null) {
                    WindowInsetsCompat bottomWindowInsets = InsetsUtils.rootWindowInsets(host);
                    Intrinsics.checkNotNull(bottomWindowInsets);
                    bottomPadding = bottomWindowInsets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom;
                }
                // For example, a 48-pixel navigation bar gives padding (0, 0, 0, 48), which clears
                // any top padding set earlier.
                view.setPadding(0, 0, 0, bottomPadding);
                return;
        }
    }
}
